package app.cyronor

import either.Either
import ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter

suspend fun CyroNorFaresPresenter.fetchFareListCoroutine() {
    val result = serviceLazy.value.invoke(startTime to endTime)
    when (result) {
        is Either.Right -> viewState.populateFare(result.value)
        is Either.Left -> {
            val message = errorReporterLazy.value.awaitErrorMessage(result.error, "getCyroNorFaresUseCase")
            messageSenderLazy.value.alert(message)
            viewState.closeDialog()
        }
    }
}
