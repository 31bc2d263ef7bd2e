/*
 * Renders one taxi voucher as a row: its fare classes and ride limit, its total price, the
 * passenger phone number, its validity dates, and either the remaining balance or its status text.
 * PassengerVouchersItem creates these items from its voucher list and supplies the currency symbol
 * and phone number. Clicks on the rows are reported through PassengerVoucherClickLambda. bindView
 * reads every value from the voucher at bind time, so the row shows the voucher as it stands then.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kotlin.collections.ArraysKt;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.binding2.ItemTaxiVoucherBinding;
import app.locale.LocalizedStrings;
import app.update.CommonUtilsKt;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.collections.CollectionsKt;

import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.domain.model.service.TaxiVoucher;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import strings.StringUtils;

public final class TaxiVoucherItem extends AbstractBindingItem {

    public final TaxiVoucher voucher;

    public final String currencyString;

    public final String phoneNumber;

    /**
     * Resource ID returned by getType and shared by all voucher rows, so FastAdapter treats them
     * as one view type.
     */
    public final int typeId;

    /**
     * All three arguments are required; a null phone number from the passenger throws here, during
     * the parent row's bindView.
     */
    public TaxiVoucherItem(TaxiVoucher voucher, String currencyString, String phoneNumber) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Intrinsics.checkNotNullParameter(currencyString, "currencyString");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

        this.voucher = voucher;
        this.currencyString = currencyString;
        this.phoneNumber = phoneNumber;
        this.typeId = R.id.taxi_voucher_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter((ItemTaxiVoucherBinding) binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.bindView((ItemTaxiVoucherBinding) binding, payloads);

        // The voucher's full sum is formatted and combined with the currency symbol the same way
        // as the passenger total: "$" goes before the amount, any other symbol after it.
        String priceFormatted = PriceFormatter.format(voucher.getSumm(), false);
        // The dollar sign uses its own format without a space
        String fullPrice = Intrinsics.areEqual(currencyString, "$")
                ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencyString, priceFormatted)
                : ViewUtils.formatString(R.string.price_formatted, priceFormatted, currencyString);

        // The chosen pattern is applied to both ends of the validity period. Both ends are
        // formatted in the current locale and joined by " - " into tvDates.
        String pattern;
        // Only the years are compared. A voucher whose start and end fall in the same year shows
        // day and month only; one crossing into the next year shows the full date at both ends.
        if (voucher.getDateFrom().getYear() == voucher.getDateTo().getYear()) {
            pattern = "dd.MM";
        } else {
            pattern = "dd.MM.yyyy";
        }

        String rideLimit;
        // With no ride limit the value stays null and is dropped by filterNotNull below, leaving
        // only the fare text.
        if (voucher.getRidesLimit() == TaxiRideLimit.NO_LIMIT) {
            rideLimit = null;
        } else {
            rideLimit = ViewUtils.getString(voucher.getRidesLimit().getNameRes());
        }

        // The fare text is joined with the ride limit by " - " into tvFareInfo. With a limit and
        // one class, the row shows the limit name, a dash and the class name.
        String fare;
        // One class shows its name. Several classes show the first class's name with the count of
        // the rest, so three classes give the first name and 2. No classes shows a fixed
        // placeholder text.
        if (!voucher.getClasses().isEmpty()) {

            if (voucher.getClasses().size() > 1) {
                fare = ViewUtils.formatString(R.string.service_fare_count,
                        ViewUtils.getString(CollectionsKt.first(voucher.getClasses()).getNameRes()),
                        voucher.getClasses().size() - 1);
            } else {
                fare = ViewUtils.getString(CollectionsKt.first(voucher.getClasses()).getNameRes());
            }

        } else if (voucher.getClasses().isEmpty()) {
            fare = "**********";
        } else {
            throw new NoWhenBranchMatchedException();
        }

        ((ItemTaxiVoucherBinding) binding).tvFareInfo.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{rideLimit, fare}), " - ", "", "", -1, "...", null));
        ((ItemTaxiVoucherBinding) binding).tvFarePriceInfo.setText(fullPrice);
        ((ItemTaxiVoucherBinding) binding).profileLabel.setText(phoneNumber);
        ((ItemTaxiVoucherBinding) binding).tvDates.setText(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{CommonUtilsKt.formatDateWithLocale(voucher.getDateFrom(), pattern, LocalizedStrings.INSTANCE.getCurrentLocale()),
                CommonUtilsKt.formatDateWithLocale(voucher.getDateTo(), pattern, LocalizedStrings.INSTANCE.getCurrentLocale())}), " - ", "", "", -1, "...", null));


        // Active vouchers show what is left of the sum: a 1000 voucher with 350 used shows 650
        // with the currency symbol. Any other status shows the raw status string instead.
        boolean active = StringUtils.isActive(voucher.getStatus());
        if (active) {
            BigDecimal remaining = voucher.getSumm().subtract(voucher.getUsedAmount());
            Intrinsics.checkNotNullExpressionValue(remaining, "subtract(...)");
            String remainingFormatted = PriceFormatter.format(remaining, false);
            ((ItemTaxiVoucherBinding) binding).tvStateInfo.setText(Intrinsics.areEqual(currencyString, "$")
                    ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencyString, remainingFormatted)
                    : ViewUtils.formatString(R.string.price_formatted, remainingFormatted, currencyString));
        } else if (!active) {
            ((ItemTaxiVoucherBinding) binding).tvStateInfo.setText(voucher.getStatus());
        }

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The root must be a ConstraintLayout; it is cast directly and becomes the binding's root.
        View view = inflater.inflate(R.layout.item_taxi_voucher, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;

        CustomMaterialTextView profileLabel = null;
        MaterialTextView tvDates = null;
        MaterialTextView tvFareInfo = null;
        MaterialTextView tvFarePriceInfo = null;
        MaterialTextView tvStateInfo = null;

        AppCompatImageView yandexIconView = null;

        int securedId;

        // Six children are required and checked in order, and the first missing one ends the
        // chain. The icon view must exist even though the binding receives only the other five.
        if ((profileLabel = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.profileLabel)) != null &&
            (tvDates = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDates)) != null &&
            (tvFareInfo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvFareInfo)) != null &&
            (tvFarePriceInfo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvFarePriceInfo)) != null &&
            (tvStateInfo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvStateInfo)) != null &&
            (yandexIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.yandexIconView)) != null)
        {
            return new ItemTaxiVoucherBinding(layout, profileLabel, tvDates, tvFareInfo, tvFarePriceInfo, tvStateInfo);
        } else {
            // Picks the ID of the first missing view in check order for the error message. For
            // example, it reports R.id.tvFareInfo when only the profile label and the dates were
            // found.
            securedId = profileLabel == null ? R.id.profileLabel :
                    (tvDates == null ? R.id.tvDates :
                     (tvFareInfo == null ? R.id.tvFareInfo :
                     (tvFarePriceInfo == null ? R.id.tvFarePriceInfo :
                     (tvStateInfo == null ? R.id.tvStateInfo :
                     (yandexIconView == null ? R.id.yandexIconView : -1)))));
            String securedIdStr = view.getResources().getResourceName(securedId);
            throw new NullPointerException("Missing required view with ID: ".concat(securedIdStr));
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }
}
