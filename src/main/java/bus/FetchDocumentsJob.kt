/*
 * Loads the stored documents of the checkout's passengers for the bus service and passes them to
 * attachDocuments. If the load fails, the passenger containers are filled from the filter without
 * documents. FetchDocumentsJob wraps the same call as a suspend lambda that takes a scope.
 */
package bus

import app.profile.usecase.FetchDocumentsUseCase
import either.Either
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

internal suspend fun BusVariantCheckoutPresenter.fetchDocuments() {
    val ret = service.value(
            FetchDocumentsUseCase.FetchDocumentsRequest(
                    passengers = filter.passengers.map { it.passengerId },
                    service = ServiceType.BUS
            )
    )
    // A failure is not reported to the user here, unlike in the other jobs.
    if (ret is Either.Left) {
        viewState.populatePassengerContainers(filter.passengers)
    }
    if (ret is Either.Right) {
        attachDocuments(ret.value)
    }
}

/** The documents fetch as a coroutine body, as the checkout event handler launches it. */
class FetchDocumentsJob(private val presenter: BusVariantCheckoutPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whatever coroutine invokes the lambda.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.fetchDocuments()
}
