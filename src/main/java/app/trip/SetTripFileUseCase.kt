/*
 * Attaches a file to a user's expenses by unpacking a pair and passing both parts to the gateway.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import ru.cybenia.app.domain.model.FileData

class SetTripFileUseCase(
    private val gateway: TripExpenseGateway,
    dispatchers: DispatcherProvider
) : UseCaseWithParams<Pair<FileData, Long>, Unit>(dispatchers.ioDispatcher()) {

    override suspend fun execute(params: Pair<FileData, Long>) {
        // The pair is read by position: first the file, then the user id.
        val (file, userId) = params

        gateway.attachExpenseFile(file, userId)
    }
}
