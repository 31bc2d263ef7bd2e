/*
 * Handles a click on an expense-type list item: it stores the item's payload as the presenter's
 * selected expense type and enables the sheet's button.
 */
package talletra

import android.view.View
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TripExpenseTypeSelectorBottomSheet
import com.mikepenz.fastadapter.IAdapter

class TripExpenseTypeSelectAction(
	private val bottomSheet: TripExpenseTypeSelectorBottomSheet
) : Function4<View, IAdapter<*>, DigestItem, Int, Boolean> {
	
	override fun invoke(
		view: View,
		callback: IAdapter<*>,
		item: DigestItem,
		index: Int
	): Boolean {
		// A payload that is not a CompanyTripExpense makes this cast throw, and the selection is
		// then left unchanged.
		bottomSheet.presenter.selectedExpenseType = item.digest.payload as CompanyTripExpense
		
		bottomSheet
			.presenter
			.viewState
			.enableButton(true)
		
		// Returning true tells the adapter that the click was handled.
		return true
	}
	
}
