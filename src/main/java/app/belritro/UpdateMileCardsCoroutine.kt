package app.belritro

import either.Either
import ru.cybenia.app.presentation.telmero.TelmeRoPresenter

suspend fun TelmeRoPresenter.updateMileCards() {

    viewState.showProgress()

    when (val result = cardRepository().invoke(cardId)) {
        is Either.Left -> {
            // On failure the error goes to the session store with an alert handler, and cards
            // keeps its previous value.
            sessionStore().handleError(
                error = result.error,
                actionName = "getProfileListUseCase",
                customErrorHandler = SendAlertAction(analytics())
            )

            viewState.hideProgress()
        }

        is Either.Right -> {
            cards = result.value
            viewState.populateMileCards(result.value)

            viewState.hideProgress()
        }
    }
}
