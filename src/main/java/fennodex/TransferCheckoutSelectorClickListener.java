/*
 * Handles three click kinds on the transfer checkout screen. Kind 0 opens a country selector in
 * phone mode with the presenter's country list. Kind 1 subscribes paymentResultHandler to
 * DateParam events and opens a calendar for the drop-off date, with the pickup date as min_date.
 * Any other kind opens a 24-hour time picker whose result goes through
 * TransferCheckoutEndTimeListener to setTime with slot 1. Each sheet gets its arguments as a
 * bundle of key/value pairs and is shown on the fragment's child fragment manager, tagged with its
 * class's simple name.
 */
package fennodex;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import fragments.FragmentInstantiator;

import java.time.LocalDate;
import java.time.LocalTime;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.reflect.KClass;

import kotlin.Pair;

import app.module.SearchParam;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

import app.task.ViewUtils;

public final class TransferCheckoutSelectorClickListener implements View.OnClickListener {
    // Selects which of the fragment's views this listener handles.
    public final int kind;
    /**
     * Host fragment that every branch takes its context from, so a click needs it attached.
     */
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutSelectorClickListener(TransferVariantCheckoutFragment transferVariantCheckoutFragment, int i) {
        this.kind = i;
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment = this.fragment;
                TransferVariantCheckoutFragment.Companion companion = TransferVariantCheckoutFragment.companion;
                CountrySelectorBottomSheetFragment.Companion companion2 = CountrySelectorBottomSheetFragment.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CountrySelectorBottomSheetFragment.class);
                // Requests phone selection, marked as not optional, using the presenter's country
                // list as read at click time.
                Pair[] pairArr = {new Pair("country_list", transferVariantCheckoutFragment.requirePresenter().countries), new Pair("is_phone_selection", Boolean.valueOf(true)), new Pair("is_phone_optional", Boolean.valueOf(false))};
                String simpleName = orCreateKotlinClass.getSimpleName();
                FragmentManager childFragmentManager = transferVariantCheckoutFragment.getChildFragmentManager();
                Context context = transferVariantCheckoutFragment.requireContext();
                Bundle object = BundleKt.bundleOf(Arrays.copyOf(pairArr, 3));
                ((CountrySelectorBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(),
                        context.getClassLoader(), object)).show(transferVariantCheckoutFragment.getChildFragmentManager(), simpleName);
                return;
            case 1:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment2 = this.fragment;
                TransferVariantCheckoutFragment.Companion companion3 = TransferVariantCheckoutFragment.companion;
                TransferVariantCheckoutPresenter requirePresenter = transferVariantCheckoutFragment2.requirePresenter();
                // Uses the same handler and event type as the pickup-date calendar in
                // TransferCheckoutDateTimeClickListener, so both calendars share one DateParam
                // subscriber.
                requirePresenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), requirePresenter.paymentResultHandler);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair pair = new Pair("service_type", ServiceType.TRANSFER);
                LocalDate localDate = transferVariantCheckoutFragment2.requirePresenter().pickupDate;
                // The pickup date serves as min_date, passed as an epoch-day long, or null when
                // unset.
                Long l = localDate != null ? Long.valueOf(localDate.toEpochDay()) : null;
                Pair pair2 = new Pair("min_date", l);
                LocalDate localDate2 = transferVariantCheckoutFragment2.requirePresenter().dropoffDate;
                Long l2 = localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null;
                // With no drop-off date chosen yet, the default falls back to the pickup date.
                // E.g. pickup set and drop-off null give equal min_date and default_date; both
                // unset give null for both.
                if (l2 == null) {
                    LocalDate localDate3 = transferVariantCheckoutFragment2.requirePresenter().pickupDate;
                    l2 = localDate3 != null ? Long.valueOf(localDate3.toEpochDay()) : null;
                }
                Pair[] pairArr2 = {pair, pair2, new Pair("default_date", l2), new Pair("multi_point_index", Integer.valueOf(1))};
                String simpleName2 = orCreateKotlinClass2.getSimpleName();
                FragmentManager childFragmentManager2 = transferVariantCheckoutFragment2.getChildFragmentManager();
                Context context2 = transferVariantCheckoutFragment2.requireContext();
                // The count 4 must match the array length, or trailing pairs such as
                // multi_point_index are dropped.
                Bundle object2 = BundleKt.bundleOf(Arrays.copyOf(pairArr2, 4));
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass2, childFragmentManager2.getFragmentFactory(),
                        context2.getClassLoader(), object2)).show(transferVariantCheckoutFragment2.getChildFragmentManager(), simpleName2);
                return;
            default:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment3 = this.fragment;
                TransferVariantCheckoutFragment.Companion companion5 = TransferVariantCheckoutFragment.companion;
                LocalTime now = LocalTime.now();
                // Seeded with the current local time in 24-hour mode. The chosen time goes to
                // setTime slot 1 rather than the start-time slot 0.
                TimePickerDialog timePickerDialog = new TimePickerDialog(transferVariantCheckoutFragment3.requireContext(), new TransferCheckoutEndTimeListener(transferVariantCheckoutFragment3), now.getHour(), now.getMinute(), true);
                // -1 and -2 are the positive and negative buttons. The dialog handles both itself,
                // delivering the time on OK and cancelling on the other.
                timePickerDialog.setButton(-1, ViewUtils.getString(R.string.ok), timePickerDialog);
                timePickerDialog.setButton(-2, ViewUtils.getString(R.string.cancel), timePickerDialog);
                timePickerDialog.show();
                return;
        }
    }
}
