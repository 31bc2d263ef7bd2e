/*
 * Uploads one attached file of an expense through the presenter's use case and turns a failure
 * into a readable error message.
 */
package app.currencylist

import either.Either
import either.mapLeft
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter
import app.trip.UploadTripExpenseFileUseCase

suspend fun EditExpensePresenter.uploadAttachmentStep(
    index: Int,
    tripExpenseId: Long,
    file: TripExpenseFile
): Either<String, Unit> {
    // The first parameter is -(index + 1), so index 0 gives -1 and index 2 gives -3; each index
    // gets its own negative value.
    return expenseDeleteUseCase.value.invoke(
        UploadTripExpenseFileUseCase.Params(
            -(index + 1),
            getTripId(),
            tripExpenseId,
            file = UploadFileData(file)
        )
    ).mapLeft {
        // The Left value becomes the handler's message, tagged "uploadTripExpenseFileUseCase".
        getErrorHandler().awaitErrorMessage(it, "uploadTripExpenseFileUseCase")
    }
}
