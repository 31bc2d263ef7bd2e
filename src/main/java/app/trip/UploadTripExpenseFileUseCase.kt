/*
 * Uploads one file for a trip expense by passing the four Params values to the gateway's
 * uploadExpenseFile on the IO dispatcher given to the base use case.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import ru.cybenia.app.domain.model.FileData
import javax.inject.Inject

class UploadTripExpenseFileUseCase @Inject constructor(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<UploadTripExpenseFileUseCase.Params, Unit>(
    dispatchersProvider.ioDispatcher()
) {
    override suspend fun execute(parameters: Params) {
        // The gateway receives tripId before id, which is not the order declared in Params.
        gateway.uploadExpenseFile(
            parameters.tripId,
            parameters.id,
            parameters.tripExpenseId,
            parameters.file,
        )
    }

    data class Params(
        val id: Int,
        val tripId: Long,
        val tripExpenseId: Long,
        val file: FileData,
    )
}
