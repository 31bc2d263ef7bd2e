package app.acceptation

import app.module.SearchParam
import either.Either
import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter
import usecase.allevo.ApprovalUseCase

class InitAcceptationLambda(
    private val presenter: InitAcceptationPresenter,
) {
    suspend operator fun invoke() {
        val startTime = presenter.startTime
        val input = presenter.input
        val lastSyncTime = presenter.lastSyncTime
        
        // Explicit SchemeLinkParam construction:
        val schemeLink = if (lastSyncTime != 0L) ApprovalUseCase.SchemeLinkParam(lastSyncTime!!) else null
        
        // A zero lastSyncTime means there is no last sync, so no scheme link is sent. Any other
        // value is wrapped in SchemeLinkParam.
        val params = ApprovalUseCase.Params(
    startTime = startTime,
    input = input,
    schemeLink = schemeLink,
)

        presenter.viewState.showLoading()
        // Loading is hidden only on failure. On success the view closes instead.
        when (val result = presenter.sessionService.value(params)) {
                is Either.Left -> {
                    val message = presenter.settingsService.value.awaitErrorMessage(result.error, "initAcceptationUseCase")
                    presenter.viewState.hideLoading()
                    presenter.notificationService.value.alert(message)
                }
                is Either.Right -> {
                    // Publishes a no-argument event to userService before the view closes.
                    presenter.userService.value.publish(SearchParam.NoArgsParam())
                    presenter.viewState.close()
                }
            }
        
    }
}
