/*
 * Invoked as a suspend function, it sends the presenter's trip id to its approval use case, shows
 * the error message on failure, and notifies and finishes on success.
 */
package app.acceptation2

import either.Either
import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter

class AbortAcceptationSuspendLambda(
  private val presenter: AcceptationRoutePresenter
) {

  public suspend operator fun invoke() {
    when (val result = presenter.approvalUseCase.invoke(presenter.getTripId2())) {
      is Either.Left -> {
        val errorMsg = presenter.errorHandler.awaitErrorMessage(result.error, "abortAcceptationUseCase")
        presenter.showError(errorMsg)
      }
      is Either.Right -> {
        // The success flag is always true; the value carried by the Right result is not used.
        val successMsg = true

        presenter.notifyAndFinish(successMsg)
      }
    }
  }
}
