/*
 * Starts the acceptation from the init sheet by reading the trip id, comment and link id from the
 * presenter and sending them as ApprovalUseCase.Params through sessionService. A failure is turned
 * into a message and alerted; a success publishes an event on userService and closes the view. The
 * initAcceptation extension runs all of this in a new coroutine in presenterScope.
 */
package app.acceptation

import app.module.SearchParam
import either.Either
import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter
import usecase.allevo.InitiateAcceptationUseCase as ApprovalUseCase
import kotlinx.coroutines.launch
import moxy.presenterScope

class InitAcceptationLambda(
    private val presenter: InitAcceptationPresenter,
) {
    suspend operator fun invoke() {
        val startTime = presenter.tripId
        val input = presenter.input
        // linkId decides approveSchemeLink below: a value of 0 leaves it null, otherwise it is
        // wrapped in SchemeLinkParam.
        val lastSyncTime = presenter.linkId
        
        // Explicit SchemeLinkParam construction:
        val schemeLink = if (lastSyncTime != 0L) ApprovalUseCase.SchemeLinkParam(lastSyncTime!!) else null
        
        val params = ApprovalUseCase.Params(
    tripId = startTime,
    comment = input,
    approveSchemeLink = schemeLink,
)

        presenter.viewState.showProgress()
        // Progress is shown before the call; the failure branch hides it before alerting, while
        // the success branch closes the view without hiding it.
        when (val result = presenter.sessionService.value(params)) {
                is Either.Left -> {
                    val message = presenter.settingsService.value.awaitErrorMessage(result.error, "initAcceptationUseCase")
                    presenter.viewState.hideProgress()
                    presenter.notificationService.value.alert(message)
                }
                is Either.Right -> {
                    presenter.userService.value.publish(SearchParam.NoArgsParam())
                    presenter.viewState.close()
                }
            }
        
    }
}

/** The accept button of the init sheet: sends the comment and starts the acceptation. */
fun InitAcceptationPresenter.initAcceptation() {
    presenterScope.launch { InitAcceptationLambda(this@initAcceptation)() }
}
