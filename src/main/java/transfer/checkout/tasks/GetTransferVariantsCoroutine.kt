package transfer.checkout.tasks

import app.locale.UiUtils
import transfer2.TransferRouteUseCase.RouteParams
import either.Either
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter

/** Поиск вариантов трансверов. */
internal suspend fun TransferVariantListPresenter.getTransferVariants() {
    // A missing filter or place yields an empty id, never null.
    val params = RouteParams(
        tripId,
        searchFilter?.departure?.placeId.orEmpty(),
        searchFilter?.arrival?.placeId.orEmpty()
    )

    val result = when (val response = searchService.run(params)) {
        is Either.Fail -> Either.Fail(
            errorReporter.retrieveErrorMessage(response.error, "searchTransferVariantsUseCase")
        )
        is Either.Right -> response
    }
    // Оставляем только варианты, вмещающие всех пассажиров
    val filtered = when (result) {
        is Either.Fail -> result
        is Either.Right -> Either.Right(
            result.value.filter { it.carClass.capacity >= (searchFilter?.passengersCount ?: 0) }
        )
    }
    // On failure the progress indicator is hidden before the alert; success is handed to the main
    // thread as a result action.
    when (filtered) {
        is Either.Fail -> {
            viewState.hideProgress()
            messageSender.alert(filtered.error)
        }
        is Either.Right -> UiUtils.runOnMainThread(
            TransferVariantsResultAction(this, filtered.value)
        )
    }
}
