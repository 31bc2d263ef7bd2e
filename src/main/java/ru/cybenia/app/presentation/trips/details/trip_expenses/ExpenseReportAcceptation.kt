package ru.cybenia.app.presentation.trips.details.trip_expenses

import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.firstForAcceptation

/** Fills the acceptation block: state, schemes, whether the signed-in user acts in the first step. */
fun ExpenseReportPresenter.updateAcceptationState(acceptation: Acceptation?) {
    val login = loginState
    if (acceptation == null || login == null) return viewState.hideAcceptationProgress(false)
    val acceptor = acceptation.schemes.firstForAcceptation()?.steps?.firstForAcceptation()?.acceptors
        ?.firstForAcceptation(login.userId ?: 0L, login.isApproveManager)
    viewState.hideAcceptationProgress(acceptation.schemes.isNotEmpty())
    isFirstLoad = acceptation.state in listOf(AcceptationState.REQUIRED, AcceptationState.NOT_REQUIRED, AcceptationState.ACCEPTED)
    viewState.populateTripAcceptation(acceptation.state, acceptation.schemes, login, acceptor != null,
        acceptation.comment ?: "", acceptation.initiator ?: 0L)
    viewState.showFinishExpenseReportButton(isFirstLoad && currentPassenger?.approvalDetails?.isReadyToSend == true)
}
