/*
 * Handles a click on a seat list item. It publishes the chosen seat, paired with the sheet
 * presenter's passenger id, on the presenter's event bus, then closes the sheet through the
 * presenter's view state.
 */
package app.ui.bus

import android.view.View
import app.digest.ui.ListDigestItem
import app.module.SearchParam
import com.mikepenz.fastadapter.IAdapter
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ru.cybenia.app.ui.fragment.variant.bus.selector.BusSeatSelectorBottomSheet

class SeatClickHandler(val sheet: BusSeatSelectorBottomSheet) :
    (View?, IAdapter<ListDigestItem>, ListDigestItem, Int) -> Boolean {

    override fun invoke(view: View?, adapter: IAdapter<ListDigestItem>, item: ListDigestItem, position: Int): Boolean {

        val presenter = sheet.presenter

        // The payload must be a SeatType.Seat, or this cast throws.
        val seat = item.digest.payload as SeatType.Seat

        presenter.eventBus.publish(SearchParam.BusSeatParam(presenter.passengerId, seat))

        presenter.viewState.close()

        // Returning true marks the click as consumed.
        return true
    }

}
