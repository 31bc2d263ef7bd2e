/*
 * Stores a selected fare's id, name and price in the presenter's filter, then rebinds the trip,
 * passenger and list views from it.
 */
package app.tripdetails

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

fun CyroNorCheckoutPresenter.fareDetails(details: CyroNorFareDetails) {
    updateFilter(
        filter().copy(
            serviceId = details.id,
            serviceName = details.name,
            serviceFare = details.price
        )
    )
    viewState.bindTripDetails(filter())
    viewState.populatePassengerContainers(filter())
    viewState.bindRecyclerView(filter())

    // Only non-business trips hide the progress indicator here; business trips launch
    // preApprovalNeeded in presenterScope, so this function returns before that check finishes.
    if (isBusinessTrip()) {
        presenterScope.launch { preApprovalNeeded() }
    } else {
        viewState.hideProgress()
    }
}
