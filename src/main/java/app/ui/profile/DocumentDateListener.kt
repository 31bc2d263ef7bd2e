/*
 * Writes a date picked in a dialog into the edited document and refreshes the document list.
 */
package app.ui.profile

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate
import profile.edit.items.DocumentEditItem
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment

class DocumentDateListener(
		private val documentHolder: DocumentEditItem,
		private val fragment: ProfileDocumentsEditorFragment
) : DatePickerDialog.OnDateSetListener {

	override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		// DatePicker months are zero-based, so month 0 becomes January.
		val date = LocalDate.of(year, month + 1, dayOfMonth)
		// The document is replaced by a copy, so the whole adapter is told to redraw.
		documentHolder.document = documentHolder.document.copy(date = date)
		fragment.documentFastAdapter2.notifyAdapterDataSetChanged()
	}

}
