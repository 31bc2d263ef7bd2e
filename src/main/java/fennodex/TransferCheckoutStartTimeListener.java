/*
 * Receives the time chosen in the picker opened by TransferCheckoutDateTimeClickListener and
 * passes it to the presenter's setTime with slot 0. This is the counterpart of
 * TransferCheckoutEndTimeListener's slot 1.
 */
package fennodex;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.time.LocalTime;

import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

public final class TransferCheckoutStartTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutStartTimeListener(TransferVariantCheckoutFragment transferVariantCheckoutFragment) {
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // Only hour and minute are kept; seconds and nanoseconds are zero.
        LocalTime of = LocalTime.of(i, i2);
        this.fragment.requirePresenter().setTime(of, 0);
    }
}
