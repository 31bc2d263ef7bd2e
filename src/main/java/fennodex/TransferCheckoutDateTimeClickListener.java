/*
 * Handles two kinds of clicks on the transfer checkout screen, chosen by kind. Kind 0 subscribes
 * the presenter's paymentResultHandler to DateParam events and then opens a calendar bottom sheet
 * for the pickup date. Any other kind opens a 24-hour time picker seeded with the current time.
 * The picked time goes through TransferCheckoutStartTimeListener to the presenter's setTime with
 * slot 0.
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
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

import app.task.ViewUtils;

public final class TransferCheckoutDateTimeClickListener implements View.OnClickListener {
    // Selects which of the fragment's views this listener handles.
    public final int kind;
    /**
     * Host fragment that both branches take their context from, so a click must arrive while it is
     * attached.
     */
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutDateTimeClickListener(TransferVariantCheckoutFragment transferVariantCheckoutFragment, int i) {
        this.kind = i;
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment = this.fragment;
                TransferVariantCheckoutFragment.Companion companion = TransferVariantCheckoutFragment.companion;
                TransferVariantCheckoutPresenter requirePresenter = transferVariantCheckoutFragment.requirePresenter();
                // The handler is subscribed before the sheet is created, so it is already in place
                // when the user can interact with the sheet.
                requirePresenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), requirePresenter.paymentResultHandler);
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair pair = new Pair("service_type", ServiceType.TRANSFER);
                LocalDate localDate = transferVariantCheckoutFragment.requirePresenter().pickupDate;
                // The date is passed as a day count since the epoch, a long the bundle can hold.
                // With no pickup date yet, default_date is stored with a null value.
                Long l = localDate != null ? Long.valueOf(localDate.toEpochDay()) : null;
                Pair pair2 = new Pair("default_date", l);
                Integer valueOf = Integer.valueOf(0);
                Pair[] pairArr = {pair, pair2, new Pair("multi_point_index", valueOf)};
                String simpleName = orCreateKotlinClass.getSimpleName();
                FragmentManager childFragmentManager = transferVariantCheckoutFragment.getChildFragmentManager();
                Context context = transferVariantCheckoutFragment.requireContext();
                // The length passed to copyOf equals the array size, so all three pairs reach the
                // bundle. Adding a pair means raising this count as well.
                Bundle object = BundleKt.bundleOf(Arrays.copyOf(pairArr, 3));
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(),
                        context.getClassLoader(), object)).show(transferVariantCheckoutFragment.getChildFragmentManager(), simpleName);
                return;
            default:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment2 = this.fragment;
                TransferVariantCheckoutFragment.Companion companion3 = TransferVariantCheckoutFragment.companion;
                LocalTime now = LocalTime.now();
                // The final true selects 24-hour mode. Hour and minute start at the current local
                // time on every click, so an earlier choice is never shown.
                TimePickerDialog timePickerDialog = new TimePickerDialog(transferVariantCheckoutFragment2.requireContext(), new TransferCheckoutStartTimeListener(transferVariantCheckoutFragment2), now.getHour(), now.getMinute(), true);
                // Button -1 is the positive button and -2 the negative one. Passing the dialog
                // itself as the click handler lets its own onClick deliver the time to the
                // listener on OK and cancel on the other button.
                timePickerDialog.setButton(-1, ViewUtils.getString(R.string.ok), timePickerDialog);
                timePickerDialog.setButton(-2, ViewUtils.getString(R.string.cancel), timePickerDialog);
                timePickerDialog.show();
                return;
        }
    }
}
