package eq

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalTime
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment

/** Takes the time picked in the VIP hall checkout's time dialog as the flight's time. */
class TimeSetListener(private val fragment: AlraBexCheckoutFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) =
        fragment.presenter.setTime(LocalTime.of(hourOfDay, minute))
}
