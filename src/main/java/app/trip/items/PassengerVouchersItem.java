/*
 * Shows one passenger as a list row with their initials and name, a nested list of their taxi
 * vouchers, an action icon and the total value of those vouchers. On each bindView the vouchers
 * are mapped into TaxiVoucherItem rows and pushed into the item adapter. The FastAdapter is then
 * installed on the nested RecyclerView, with a click listener that reports clicks through
 * onVoucherClick. The item adapter and the FastAdapter come from EventHolder and InterceptorChain,
 * keyed by entries of the static properties array. The FastAdapter's provider returns the item
 * adapter held under key 0, so both keys lead to the same voucher rows. createBinding builds the
 * view binding that bindView then fills.
 */
package app.trip.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.IAdapter;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.binding2.ItemTaxiVoucherPassengerBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import viewbinding.BindingContext;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import collections.CollectionUtils;

import com.google.android.material.textview.MaterialTextView;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.TaxiVoucher;
import ru.cybenia.app.res.view.CustomMaterialTextView;

final public class PassengerVouchersItem extends AbstractBindingItem {

    /**
     * Of type {@link Passenger}
     */
    public final Passenger passenger;

    public final List<TaxiVoucher> vouchers;
    public final String currencySymbol;

    /**
     * Receives the passenger ID and the clicked voucher, and is called from
     * PassengerVoucherClickLambda.
     */
    public final Function2<Long, TaxiVoucher, Unit> onVoucherClick;

    /**
     * Resource ID returned by getType, letting FastAdapter tell this row type apart from the other
     * rows in the same list.
     */
    public final int typeId;

    /**
     * Holds the nested list's item adapter, read with getState(properties[0]) both in bindView and
     * in ItemAdapterProvider.
     */
    public final EventHolder itemAdapter;

    /**
     * Yields the nested list's FastAdapter through getChain(properties[1]). It is built with
     * ItemAdapterProvider, so its adapter list is the single item adapter above.
     */
    public final InterceptorChain fastAdapter;

    /**
     * Only passenger and currencySymbol are null-checked; vouchers and onVoucherClick are stored
     * as passed.
     */
    public PassengerVouchersItem(Passenger passenger, List<TaxiVoucher> vouchers, String currencySymbol, Function2<? super Long, ? super TaxiVoucher, Unit> onVoucherClick) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");

        this.passenger = passenger;
        this.vouchers = vouchers;
        this.currencySymbol = currencySymbol;
        // The cast narrows the wildcard types so the callback can be kept under the exact
        // Function2<Long, TaxiVoucher, Unit> type. Generics are erased, so it changes nothing at
        // runtime.
        this.onVoucherClick = (Function2<Long, TaxiVoucher, Unit>) onVoucherClick;

        this.typeId = R.id.taxi_voucher_passenger_item_id;

        this.itemAdapter = new EventHolder();
        this.fastAdapter = new InterceptorChain(new ItemAdapterProvider());
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter((ItemTaxiVoucherPassengerBinding) binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.bindView((ItemTaxiVoucherPassengerBinding) binding, payloads);

        ((ItemTaxiVoucherPassengerBinding) binding).tvInitials.setText(this.passenger.getUserInitialsFirstLetter());
        ((ItemTaxiVoucherPassengerBinding) binding).tvName.setText(this.passenger.getUserLastNameAndFirstName());

        RecyclerView vouchersRecyclerView = ((ItemTaxiVoucherPassengerBinding) binding).recyclerView;
        // The adapter and a new click listener are set on every bind because the nested
        // RecyclerView belongs to a recycled row that may have last shown another passenger. The
        // new listener captures this item, so clicks report this passenger.
        Object instance = this.fastAdapter.getChain(properties[1]);
        FastAdapter fastAdapter = (FastAdapter) instance;
        fastAdapter.setOnClickListener(new PassengerVoucherClickLambda(this));
        vouchersRecyclerView.setAdapter(fastAdapter);

        // Rows are recycled and bindView runs on each reuse, so the spacing decoration is added
        // only when none exists. Adding it every time would stack decorations and widen the gaps
        // on each rebind.
        if (vouchersRecyclerView.getItemDecorationCount() == 0) {

            Context decor1Context = BindingContext.getContext((ItemTaxiVoucherPassengerBinding) binding);
            SpacingItemDecoration decor1 = new SpacingItemDecoration(decor1Context, R.dimen.baseline_grid_10dp, -1);
            vouchersRecyclerView.addItemDecoration(decor1);
        }

        // Each voucher becomes a TaxiVoucherItem carrying this item's currency symbol and the
        // passenger's phone number, in the list's original order.
        Iterable list = this.vouchers;
        Collection destination = new ArrayList(CollectionUtils.sizeOf(list));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next= iterator.next();
            TaxiVoucherItem item = new TaxiVoucherItem((TaxiVoucher) next,
                    this.currencySymbol, this.passenger.getPhoneNumber());
            destination.add(item);
        }
        // An empty voucher list hides the nested list. The adapter then receives the new rows,
        // replacing any left by an earlier bind of this view.
        ViewUtils.setVisible(((ItemTaxiVoucherPassengerBinding) binding).recyclerView, !((List) destination).isEmpty());
        ((IItemAdapter) this.itemAdapter.getState(properties[0])).set((List) destination);

        View actionButton = ((ItemTaxiVoucherPassengerBinding) binding).actionButton;
        ImageLoader loader;
        ImageRequest imageRequest;
        // A correct phone number removes the button's background tint and shows the add-service
        // icon. Otherwise the button is tinted with R.color.iconBlueLight and shows the phone
        // icon.
        if (this.passenger.getPhoneNumberCorrect()) {
            actionButton.setBackgroundTintList(null);
            AppCompatImageView iv = ((ItemTaxiVoucherPassengerBinding) binding).ivIcon;
            Intrinsics.checkNotNullExpressionValue(iv, "ivIcon");
            Context context1 = iv.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "context");
            loader = Coil.imageLoader(context1);
            ImageRequest.Builder builder = new ImageRequest.Builder(iv.getContext());
            builder.data(R.drawable.ic_add_service);
            imageRequest = builder.target(iv).build();

        } else {
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(BindingContext.getContext((ItemTaxiVoucherPassengerBinding) binding).getResources(), R.color.iconBlueLight, null)));
            AppCompatImageView iv = ((ItemTaxiVoucherPassengerBinding) binding).ivIcon;
            Intrinsics.checkNotNullExpressionValue(iv, "ivIcon");
            Context context1 = iv.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "context");
            loader = Coil.imageLoader(context1);
            ImageRequest.Builder builder = new ImageRequest.Builder(iv.getContext());
            builder.data(R.drawable.ic_phone_taxi);
            imageRequest = builder.target(iv).build();

        }
        // Both branches only build the request for ivIcon; this single enqueue makes Coil load the
        // chosen drawable asynchronously.
        loader.enqueue(imageRequest);

        TextView voucherSumView = ((ItemTaxiVoucherPassengerBinding) binding).voucherSumView;

        // The total line is hidden when there are no vouchers. The sum below is still computed and
        // set, as zero.
        ViewUtils.setVisible(voucherSumView, !this.vouchers.isEmpty());

        //bind voucher sum textView
        Iterable voucherList = this.vouchers;
        Collection vouchersSumList = new ArrayList(CollectionUtils.sizeOf(voucherList));

        Iterator voucherListIterator = voucherList.iterator();
        while (voucherListIterator.hasNext()) {
            Object nextVoucher = voucherListIterator.next();
            BigDecimal voucherSum = ((TaxiVoucher) nextVoucher).getSumm();

            vouchersSumList.add(voucherSum);
        }
        // Sums are totalled in BigDecimal, so no rounding happens while adding. For vouchers of
        // 150.00 and 250.50 the total is 400.50; an empty list leaves it at 0.
        BigDecimal totalVoucherSum = BigDecimal.valueOf(0L);
        Intrinsics.checkNotNullExpressionValue(totalVoucherSum, "valueOf(...)");

        Iterator summListIterator = ((Iterable) vouchersSumList).iterator();
        while (summListIterator.hasNext()) {
            Object summNext = summListIterator.next();
            totalVoucherSum = totalVoucherSum.add((BigDecimal) summNext);
            Intrinsics.checkNotNullExpressionValue(totalVoucherSum, "add(...)");
        }
        // The formatted total is then combined with the currency symbol. For "$" the symbol is
        // passed before the amount; any other symbol is passed after it.
        String totalVoucherSumFormatted = PriceFormatter.format(totalVoucherSum, false);

        // The dollar sign uses its own format without a space
        String priceFormatted = Intrinsics.areEqual(this.currencySymbol, "$")
                ? ViewUtils.formatString(R.string.price_formatted_no_white_space, this.currencySymbol, totalVoucherSumFormatted)
                : ViewUtils.formatString(R.string.price_formatted, totalVoucherSumFormatted, this.currencySymbol);
        voucherSumView.setText(priceFormatted);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.item_taxi_voucher_passenger, parent, false);

        FrameLayout actionButton = null;
        Barrier barrier = null;
        AppCompatImageView ivIconImageView = null;
        RecyclerView recyclerView = null;
        MaterialTextView tvInitials = null;
        MaterialTextView tvName = null;
        CustomMaterialTextView voucherSumView = null;

        int securedId;

        // Each required child is looked up in turn, and the chain stops at the first one missing.
        // The barrier must be present for the binding to be built, although it is not passed to
        // the constructor.
        if ((actionButton = (FrameLayout) ViewBindings.findChildViewById(v, R.id.actionButton)) != null &&
                (barrier = (Barrier) ViewBindings.findChildViewById(v, R.id.barrier)) != null &&
                (ivIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(v, R.id.ivIcon)) != null &&
                (recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.recyclerView)) != null &&
                (tvInitials = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.tvInitials)) != null &&
                (tvName = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.tvName)) != null &&
                (voucherSumView = (CustomMaterialTextView) ViewBindings.findChildViewById(v, R.id.voucherSumView)) != null
        ) {
            return new ItemTaxiVoucherPassengerBinding((ConstraintLayout) v, actionButton, ivIconImageView, recyclerView,
                    tvInitials, tvName, voucherSumView);

        } else {
            // The same order picks the ID to report, so the message names the first missing view.
            // For example, it reports R.id.recyclerView when the button, barrier and icon were
            // found but the list was not.
            securedId = actionButton == null ? R.id.actionButton :
                    (barrier == null ? R.id.barrier :
                     (ivIconImageView == null ? R.id.ivIcon :
                     (recyclerView == null ? R.id.recyclerView :
                     (tvInitials == null ? R.id.tvInitials :
                     (tvName == null ? R.id.tvName :
                     (voucherSumView == null ? R.id.voucherSumView : -1))))));
            // getResourceName turns the integer ID into its package:type/name form, so the error
            // message is readable.
            String securedString = v.getResources().getResourceName(securedId);
            throw new NullPointerException("Missing required view with ID: ".concat(securedString));
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    /**
     * Key descriptors read by position: index 0 for itemAdapter and index 1 for fastAdapter. The
     * getState and getChain calls use these indices, so the order must stay as it is.
     */
    public static final KProperty[] properties = new KProperty[]{
            ReflectKt.createProperty(PassengerVouchersItem.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(PassengerVouchersItem.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    /**
     * Supplies the FastAdapter's adapters as a one-element list holding the item adapter, so the
     * nested list shows the TaxiVoucherItem rows set in bindView.
     */
    private final class ItemAdapterProvider extends Lambda implements Function0 {
        ItemAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Object) java.util.Collections.singletonList((IAdapter) PassengerVouchersItem.this.itemAdapter.getState(PassengerVouchersItem.properties[0]));
        }
    }
}
