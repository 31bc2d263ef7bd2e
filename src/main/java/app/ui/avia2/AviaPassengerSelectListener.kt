/*
 * Handles a fare being selected in the checkout list; deselection does nothing. The fare's variant
 * id becomes the selected trip. Each passenger is copied with only the fare restrictions whose
 * userId matches its passengerId, and the view and presenter both get the new list.
 */
package app.ui.avia2

import app.avia.adapter.AviaFareItem
import ru.cybenia.app.domain.model.variant.avia.AviaFare
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment
import com.mikepenz.fastadapter.ISelectionListener

class AviaPassengerSelectListener(private val fragment: AviaVariantCheckoutFragment) : ISelectionListener<AviaFareItem> {

  override fun onSelectionChanged(item: AviaFareItem, isSelected: Boolean) {
    if (isSelected) {
      val aviaVariantCheckoutPresenter = fragment.presenter
      // The item's model must be an AviaFare, or the cast throws ClassCastException.
      val aviaFare = item.model as AviaFare
      aviaVariantCheckoutPresenter.selectedTripId = aviaFare.variantId

      val passengers = aviaVariantCheckoutPresenter.passengers.map { passenger ->
        passenger.copy(alleVoRestrictions = aviaFare.alleVoRestrictions.filter {
          it.userId == passenger.passengerId
        })
      }
      aviaVariantCheckoutPresenter.viewState.populatePassengerContainers(passengers)
      aviaVariantCheckoutPresenter.passengers = passengers
    }
  }
}
