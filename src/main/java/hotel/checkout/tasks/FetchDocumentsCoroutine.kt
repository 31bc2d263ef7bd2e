/*
 * Loads saved documents for all guests and keeps, for each guest, only the valid ones of an
 * allowed type, then asks the view to redraw the guests. The view is redrawn whether the load
 * succeeds or fails. Foreign documents take their country object from the presenter's countries
 * list, so that list must be filled first, as getCountryList does before it launches this.
 */
package hotel.checkout.tasks

import either.Either
import app.profile.usecase.FetchDocumentsUseCase
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

suspend fun HotelVariantCheckoutPresenter.fetchDocuments() {
    val userIds = guests.mapTo(ArrayList<Long>(guests.size)) { it.passengerId }
    val params = FetchDocumentsUseCase.FetchDocumentsRequest(userIds, ServiceType.AVIA)

    when (val result = fetchDocumentsUseCase.invoke(params)) {
        is Either.Right -> {
            val documents = result.value

            // The takeIf skips a guest with no matching documents, so that guest's documents list
            // keeps whatever it held before rather than being cleared.
            guests.forEach { guest ->
                documents
                    .filter { it.userId == guest.passengerId }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        it.map {
                            // Only foreign-type documents are copied with a country looked up by
                            // id; if no country has that id, the copy gets a null country.
                            when (it.type) {
                                in DocumentType.foreign() -> it.copy(country = countries.firstOrNull { country -> country.id == it.countryId })
                                else -> it
                            }
                        }
                    }
                    ?.run {
                        guest.apply {
                            guest.documents = this@run
                                .filter { it.type in availableDocumentTypes && it.isValid }
                        }
                    }
            }

            viewState.populateAgeGuests(guests, searchFilter.roomCount)
        }
        is Either.Left -> {
            viewState.populateAgeGuests(guests, searchFilter.roomCount)
        }
    }
}

class FetchDocumentsCoroutine(
    private val presenter: HotelVariantCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.fetchDocuments()
}
