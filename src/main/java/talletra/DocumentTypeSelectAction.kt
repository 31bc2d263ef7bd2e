/*
 * Handles a click on a document-type list item: it stores the item's payload as the presenter's
 * document type and enables the sheet's button.
 */
package talletra

import android.view.View
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseDocumentTypeChooserBottomSheet
import com.mikepenz.fastadapter.IAdapter

class DocumentTypeSelectAction(
	private val bottomSheet: ExpenseDocumentTypeChooserBottomSheet
) : Function4<View, IAdapter<*>, DigestItem, Int, Boolean> {
	
	override fun invoke(
		view: View,
		callback: IAdapter<*>,
		item: DigestItem,
		index: Int
	): Boolean {
		// The cast is checked, so a payload of any other type throws ClassCastException before the
		// button is enabled.
		bottomSheet.presenter.documentType = item.digest.payload as TripExpense.AttachmentDocType
		
		bottomSheet
			.presenter
			.viewState
			.setButtonEnabled(true)
		
		// Returning true tells the adapter that the click was handled.
		return true
	}
}
