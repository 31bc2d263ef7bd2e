/*
 * Turns a picked date into the item's document expiry date, then tells the fragment's document
 * adapter that its data changed, so the row rebinds and shows it.
 */
package profile.edit.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate
import profile.edit.items.DocumentEditItem
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment

class DatePickerListener(val item: DocumentEditItem, val fragment: ProfileEditFragment): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so month 0 becomes January (1).
        val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        item.document = item.document.copy(expiryDate = selectedDate)
        fragment.`documentFastAdapter$delegate`.getChain(ProfileEditFragment.PROPERTIES[1]).notifyAdapterDataSetChanged()
    }

}
