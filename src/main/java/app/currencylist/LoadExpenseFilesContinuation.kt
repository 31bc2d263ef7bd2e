/*
 * Loads the files of one expense and updates tripExpense with them. Progress is shown first, and a
 * fixed 300 ms delay comes before the expenseSaveUseCase call. A Left goes to showDownloadError.
 * Lists containing any image go to loadImages; other lists are shown directly and added to
 * attachedFiles.
 */
package app.currencylist

import either.Either
import ru.cybenia.app.domain.model.TripExpenseFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

internal class LoadExpenseFilesContinuation(private val presenter: EditExpensePresenter, private val expenseId: Long) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        delay(300)
        when (val result = presenter.expenseSaveUseCase(expenseId)) {
            is Either.Left -> presenter.showDownloadError(
                    presenter.errorHandler.awaitErrorMessage(result.error as Throwable, "getTripExpenseFilesUseCase"))

            is Either.Right -> {
                val files = result.value as List<TripExpenseFile>
                // If tripExpense is null, it stays null, but the files are still used below.
                presenter.tripExpense = presenter.tripExpense?.copy(files = files)
                val shouldDownloadImages = files.any { it.isImage }
                // On the image path, progress is not hidden and attachedFiles is not filled here,
                // and launch returns without waiting for loadImages.
                if (shouldDownloadImages) {
                    presenter.presenterScope.launch {
                        presenter.loadImages(files)
                    }
                } else {
                    presenter.viewState.hideProgress()
                    (presenter.viewState as EditExpenseView).showFiles(files)
                    presenter.attachedFiles.addAll(files)
                }
            }
        }
    }
}
