/*
 * Receives the time chosen in the picker opened by TransferCheckoutSelectorClickListener and
 * passes it to the presenter's setTime with slot 1.
 */
package fennodex;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.time.LocalTime;

import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

public final class TransferCheckoutEndTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutEndTimeListener(TransferVariantCheckoutFragment transferVariantCheckoutFragment) {
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // The picker supplies hour 0–23 and minute 0–59, the ranges LocalTime.of accepts.
        LocalTime of = LocalTime.of(i, i2);
        this.fragment.requirePresenter().setTime(of, 1);
    }
}
