/*
 * Loads the trip's acceptation schemes, then its acceptation for the current passenger, and fills
 * the view's acceptation block from both. The two calls run in order, and a failure in either
 * shows an error and stops, so the view is filled only when both succeed. The outcome is stored on
 * the presenter as acceptationState and isFirstLoad. A coroutine is then started in the
 * presenter's scope to handle that state.
 */
package app.currencylist

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.firstForAcceptation
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter
import travelpolicyusecases.GetAcceptationSchemesUseCase
import travelpolicyusecases.GetAcceptationUseCase

/**
 * Loads the acceptation schemes and the acceptation of the trip, then fills the
 * acceptation block of the view.
 */
class GetAcceptationSchemesContinuation(
    private val presenter: ExpenseReportPresenter
) {
    suspend fun invoke() {
        // Without a current passenger both requests use passenger id 0.
        val currentUserId = presenter.currentPassenger?.id ?: 0L
        val getAcceptationSchemesUseCase =
            presenter.getAcceptationSchemesUseCase.value
        val schemesParams = GetAcceptationSchemesUseCase.Params(
            presenter.tripId,
            GetAcceptationSchemesUseCase.PassengerId(currentUserId)
        )
        val acceptationParams = GetAcceptationUseCase.Params(
            presenter.tripId,
            GetAcceptationUseCase.PassengerId(currentUserId)
        )
        // Schemes are fetched first; if this fails, the acceptation request is never sent.
        val schemesResult = getAcceptationSchemesUseCase.invoke(schemesParams)
        if (schemesResult is Either.Left) {
            val error = presenter.errorHandler.awaitErrorMessage(
                    e = schemesResult.value,
                    actionTag = "getAcceptationSchemesUseCase"
                )
            presenter.showError(error)
            return
        }
        // The cast holds because the Left case has already returned.
        val acceptationSchemes = (schemesResult as Either.Right).value
        val getAcceptationUseCase = presenter.getAcceptationUseCase.value
        // A failure here is passed to showError, like the schemes call.
        val acceptationResult = getAcceptationUseCase.invoke(acceptationParams)
        if (acceptationResult is Either.Left) {
            val error = presenter.errorHandler.awaitErrorMessage(
                    e = acceptationResult.value,
                    actionTag = "getAcceptationUseCase"
                )
            presenter.showError(error)
            return
        }
        val acceptation = (acceptationResult as Either.Right).value
        // The current user is included when they are an acceptor of the first step of the first scheme
        val firstAcceptor =
            acceptationSchemes.firstForAcceptation()
                ?.steps
                ?.firstForAcceptation()
                ?.acceptors
                ?.firstForAcceptation(
                    targetApproverId = presenter.loginState?.userId!!,
                    isApproveManager = presenter.loginState?.isApproveManager
                        ?: false
                )
        // This is true only when every step of the lookup chain finds a match; an empty scheme
        // list, no steps or no matching acceptor gives false.
        val currentUserIncluded = firstAcceptor != null
        val state = acceptation.state
        // The flag passed here is true when at least one scheme was returned.
        presenter.viewState.hideAcceptationProgress(!acceptationSchemes.isEmpty())
        // The current state decides the presenter's isFirstLoad flag through
        // canEditExpenseDocument.
        presenter.isFirstLoad = AcceptationState.canEditExpenseDocument(state)
        presenter.acceptationState = state
        // loginState must be set by this point, because the !! throws on null; the acceptor lookup
        // above already requires it.
        val loginState = presenter.loginState!!
        // A missing initiator is passed to the view as 0.
        val initiatorId = acceptation.initiator ?: 0L
        presenter.viewState.populateTripAcceptation(
           state,
            acceptationSchemes,
            loginState,
            currentUserIncluded,
            "",
            initiatorId
        )
        // The state handling is launched as its own coroutine in presenterScope, so this method
        // returns without waiting for it.
        presenter.presenterScope.launch {
            AcceptationStateContinuation(presenter, state).invoke()
        }
    }
}
