/*
 * Searches transfer variants for the presenter's trip and passes the result on. Route parameters
 * come from the trip id and the search filter's place ids. A failed search becomes a message from
 * the error reporter; a successful one keeps only cars whose capacity covers the passenger count.
 * For example, with 3 passengers, a capacity of 2 is dropped and a capacity of 4 is kept; a
 * missing filter counts as 0 passengers, so every variant is kept. GetTransferVariantsCoroutine
 * wraps the search as a suspend function that takes a coroutine scope.
 */
package transfer.checkout.tasks

import app.locale.UiUtils
import transfer2.TransferRouteUseCase.RouteParams
import either.Either
import app.error.ErrorReporter
import message.SystemMessageSender
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import transfer2.TransferRouteUseCase
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter

/** Поиск вариантов трансверов. */
internal suspend fun TransferVariantListPresenter.getTransferVariants() {
    // A missing filter, departure or arrival becomes an empty place id rather than null.
    val params = RouteParams(
        tripId,
        searchFilter?.departure?.placeId.orEmpty(),
        searchFilter?.arrival?.placeId.orEmpty()
    )

    // A null error message becomes an empty string, so the left side always holds a String to
    // alert with.
    val result = when (val response = routeSearch(params)) {
        is Either.Left -> Either.Left<String, List<TransferVariant>>(
            (errorReporter.value as ErrorReporter).awaitErrorMessage(response.error, "searchTransferVariantsUseCase") ?: ""
        )
        is Either.Right -> Either.Right<String, List<TransferVariant>>(response.value)
    }
    // Оставляем только варианты, вмещающие всех пассажиров
    val filtered = when (result) {
        is Either.Left -> result
        is Either.Right -> Either.Right<String, List<TransferVariant>>(
            result.value.filter { it.carClass.capacity >= (searchFilter?.passengersCount ?: 0) }
        )
    }
    // Only the failure branch hides progress here. The list itself is handed to the result action
    // on the main thread.
    when (filtered) {
        is Either.Left -> {
            viewState.hideProgress()
            (messageSender.value as SystemMessageSender).alert(filtered.error)
        }
        is Either.Right -> UiUtils.runOnMainThread {
            TransferVariantsResultAction(this, filtered.value).invoke()
        }
    }
}

/**
 * The search service's value is cast to the route use case and invoked with the params; the result
 * is an Either.
 */
private suspend fun TransferVariantListPresenter.routeSearch(params: RouteParams) =
    (searchService.value as TransferRouteUseCase)(params)

/** The search the list presenter launches when it is first shown. */
class GetTransferVariantsCoroutine(
    private val presenter: TransferVariantListPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is not used; it is there only so the class fits the suspend function type.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.getTransferVariants()
}
