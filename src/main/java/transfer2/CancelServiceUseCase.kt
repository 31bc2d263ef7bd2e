/*
 * Passes the Long parameter straight to TransferApi.deleteTransferBooking and gives
 * UseCaseWithParams the provider's IO dispatcher.
 */
package transfer2

import app.domain.TransferApi
import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams

class CancelServiceUseCase(
    val transferGateway: TransferApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long,Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(parameters: Long) {
        transferGateway.deleteTransferBooking(parameters)
    }
}
