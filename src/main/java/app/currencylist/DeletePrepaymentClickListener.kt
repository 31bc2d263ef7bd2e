/*
 * Runs the prepayment delete when the sheet's delete button is clicked.
 */
package app.currencylist

import android.view.View
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditPrepaymentBottomSheetFragment

/** The delete button of the prepayment sheet. */
class DeletePrepaymentClickListener(private val fragment: EditPrepaymentBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = fragment.presenter
        // Launched in presenterScope, so the delete is cancelled along with the presenter instead
        // of outliving the screen.
        presenter.presenterScope.launch { DeletePrepaymentContinuation(presenter).invoke() }
    }
}
