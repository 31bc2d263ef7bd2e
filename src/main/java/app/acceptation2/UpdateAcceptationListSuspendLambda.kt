/*
 * Invoked as a suspend function, it reloads the acceptation schemes for the presenter's trip and
 * optional parent. On success it stores them on the presenter, updates the main button and fills
 * the view. On failure it shows the error message.
 */
package app.acceptation2

import either.Either
import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter
import usecase.allevo.GetAcceptationSchemesUseCase

class UpdateAcceptationListSuspendLambda(
  private val presenter: AcceptationRoutePresenter
) {

  public suspend operator fun invoke() {
    presenter.viewState.showProgress()

    val param = GetAcceptationSchemesUseCase.Params(
        presenter.getTripId2(),
        presenter.parentId?.takeIf { it != 0L }?.let { GetAcceptationSchemesUseCase.ParentId(it) }
    )

    when (val result = presenter.authUseCase.invoke(param)) {
      is Either.Left -> {
        val errorMsg = presenter.errorHandler.awaitErrorMessage(result.error, "getAcceptationSchemesUseCase")
        presenter.showError(errorMsg)
      }
      is Either.Right -> {
        val successMsg = result.value

        // Progress is hidden only in this branch.
        presenter.viewState.hideProgress()
        presenter.schemes = successMsg
        // The first flag is true when buildSetParams returns a value and false when it returns
        // null.
        presenter.viewState.showMainButton(presenter.buildSetParams()?.let { true }?:false, presenter.isCurrentUserApproveManager())
        presenter.viewState.populateSchemes(successMsg)
      }
    }
  }
}
