/*
 * Sends the result of a transfer-place lookup to the presenter's screen. A failure is shown
 * through the presenter's city repository, and a success list goes straight to the view state.
 */
package app.presentation.views

import either.Either
import ru.cybenia.app.domain.model.TransferPlace
import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter

class BusCitySelectorQueryListener(
    private val presenter: BusCitySelectorPresenter
) {
    suspend fun onResult(result: Either<Throwable, List<TransferPlace>>) {
        // An error is first turned into a message that can be shown to the user
        val mapped: Either<String, List<TransferPlace>> = when (result) {
            is Either.Left -> Either.Left(
                presenter.cityInteractor.awaitErrorMessage(result.left, "getTransferPlaceListUseCase")
            )
            is Either.Right -> result
        }
        // Only one branch runs per result, so the view gets either the message or the list, never
        // both.
        when (mapped) {
            is Either.Left -> presenter.cityRepository.show(mapped.left)
            is Either.Right -> presenter.viewState.showCities(mapped.right)
        }
    }
}
