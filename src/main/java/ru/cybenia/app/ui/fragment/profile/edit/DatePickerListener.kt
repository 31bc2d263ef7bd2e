/*
 * Receives the date picked in the expiry date dialog, stores it as the expiryDate of the
 * presenter's document, and shows it in the given text view.
 */
package ru.cybenia.app.ui.fragment.profile.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textview.MaterialTextView
import app.update.formatTemporal
import java.time.LocalDate

class DatePickerListener(
    private val fragment: ProfileDocumentEditFragment,
    private val textView: MaterialTextView,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based, so month 0 with day 15 becomes January 15.
        LocalDate.of(year, month + 1, dayOfMonth).let {
            fragment.presenter.document =
                fragment.presenter.document.copy(expiryDate = it)
            textView.text = it.formatTemporal("dd.MM.yyyy")
        }
    }
}
