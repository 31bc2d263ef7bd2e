package talletra

import android.view.View
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseDocumentTypeChooserBottomSheet
import ua.c_2

class DocumentTypeSelectAction(
	private val bottomSheet: ExpenseDocumentTypeChooserBottomSheet
) : Function4<View, c_2<*>, DigestItem, Int, Boolean> {
	
	override fun invoke(
		view: View,
		callback: c_2<*>,
		item: DigestItem,
		index: Int
	): Boolean {
		// Throws ClassCastException if the item payload is not a TripExpense.AttachmentDocType.
		// Returning true marks the click as handled.
		bottomSheet.presenter.documentType = item.digest.payload as TripExpense.AttachmentDocType
		
		bottomSheet
			.presenter
			.viewState
			.onTypeSelected(true)
		
		return true
	}
}
