/*
 * Loads the mile cards for the presenter's cardId while progress is shown. On success it stores
 * them in cards and hands them to the view. On failure it passes the error and an alert action to
 * the error reporter. The private accessors read lazy delegates and cast them.
 * UpdateMileCardsCoroutine runs the load as a suspend function and ignores its scope.
 */
package app.belritro

import app.error.ErrorReporter
import app.profile.usecase.CardRepository
import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import message.SystemMessageSender
import ru.cybenia.app.presentation.telmero.TelmeRoPresenter

suspend fun TelmeRoPresenter.updateMileCards() {

    viewState.showProgress()

    when (val result = cardRepository().invoke(cardId)) {
        is Either.Left -> {
            sessionStore().handleError(
                result.error,
                "getProfileListUseCase",
                SendAlertAction(analytics()) as (String) -> Unit
            )

            // Progress is hidden in both branches, so the indicator clears whichever result
            // arrives.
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

class UpdateMileCardsCoroutine(
    private val presenter: TelmeRoPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.updateMileCards()
}
