/*
 * Pushes an acceptation's state to the expense report presenter's view, sets the presenter's
 * isFirstLoad flag and only then starts the expense load for that state.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses

import app.currencylist.TripExpenseDetailsLoader
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.firstForAcceptation

/**
 * Fills the acceptation block (state, schemes, whether the signed-in user acts in the first step),
 * then loads the passenger's expenses for that state.
 */
suspend fun ExpenseReportPresenter.updateAcceptationState(acceptation: Acceptation?) {
    // A null acceptation passes false to the view and returns at once, so isFirstLoad, the
    // acceptation block and the expense load are all left untouched.
    if (acceptation == null) return viewState.hideAcceptationProgress(false)
    viewState.hideAcceptationProgress(acceptation.schemes.isNotEmpty())
    // Any state other than these three sets the flag to false.
    isFirstLoad = acceptation.state in listOf(AcceptationState.REQUIRED, AcceptationState.NOT_REQUIRED, AcceptationState.ACCEPTED)
    // With no login the acceptation block is not filled, but the expense load below still runs.
    loginState?.let { login ->
        val acceptor = acceptation.schemes.firstForAcceptation()?.steps?.firstForAcceptation()?.acceptors
            ?.firstForAcceptation(login.userId ?: 0L, login.isApproveManager)
        viewState.populateTripAcceptation(acceptation.state, acceptation.schemes, login, acceptor != null,
            acceptation.comment ?: "", acceptation.initiator ?: 0L)
    }
    TripExpenseDetailsLoader(this, acceptation.state).load()
}
