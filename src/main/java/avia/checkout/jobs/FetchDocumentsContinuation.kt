/*
 * Loads the saved documents of the checkout passengers and gives them to the presenter. First it
 * posts a view task to the main thread. Next it gathers every passenger's id into a list and asks
 * the cart service for AVIA documents. On failure the view builds the passenger containers from
 * the passengers alone, and on success applyDocuments receives the result. The continuation class
 * runs the same job for its presenter and ignores the scope.
 */
package avia.checkout.jobs

import either.Either
import app.locale.UiUtils
import app.profile.usecase.FetchDocumentsUseCase
import app.trip.LongListUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import avia.checkout.TransferVariantCheckoutView
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

internal suspend fun fetchDocumentsJob(p: AviaVariantCheckoutPresenter): Unit {
    UiUtils.runOnMainThread(TransferVariantCheckoutView(p))
    val passengers = p.passengers
    val ids = ArrayList<Long>()
    for (pas in passengers) {
        LongListUtils.addLong(pas.passengerId, ids)
    }
    val params = FetchDocumentsUseCase.FetchDocumentsRequest(ids, ServiceType.AVIA)
    when (val r = p.cartService(params)) {
        is Either.Left -> {
            // The error is not shown to the user, and the containers are still filled from
            // p.passengers.
            p.viewState.populatePassengerContainers(p.passengers)
            return
        }
        is Either.Right -> {
            p.applyDocuments(r.value)
            return
        }
    }
}

/** Fetches the passengers' documents again (on NoArgsParam6, a document saved). */
class FetchDocumentsContinuation(private val presenter: AviaVariantCheckoutPresenter, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchDocumentsJob(presenter)
}
