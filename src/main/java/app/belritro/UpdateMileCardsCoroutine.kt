package app.belritro

import either.Either
import app.profile.usecase.CardRepository
import app.error.ErrorReporter
import message.SystemMessageSender
import ru.cybenia.app.presentation.telmero.TelmeRoPresenter

suspend fun TelmeRoPresenter.updateMileCards() {

    viewState.showProgress()

    when (val result = cardRepository().invoke(cardId)) {
        is Either.Left -> {
            // On failure the error goes to the session store with an alert handler, and cards
            // keeps its previous value.
            sessionStore().handleError(
                result.error,
                "getProfileListUseCase",
                @Suppress("UNCHECKED_CAST") (SendAlertAction(analytics()) as (String) -> Unit)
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

private fun TelmeRoPresenter.cardRepository() = `cardRepository$delegate`.value as CardRepository
private fun TelmeRoPresenter.sessionStore() = `sessionStore$delegate`.value as ErrorReporter
private fun TelmeRoPresenter.analytics() = `analytics$delegate`.value as SystemMessageSender

/** The mile cards load as a coroutine body, as the presenter launches it. */
class UpdateMileCardsCoroutine(private val presenter: TelmeRoPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.updateMileCards()
}
