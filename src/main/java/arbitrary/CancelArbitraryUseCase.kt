package arbitrary

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.SavedItemsApi

/** Puts a cancellation request on an arbitrary (manual) service of a trip; params is its id. */
class CancelArbitraryUseCase(
    private val gateway: SavedItemsApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long) {
        gateway.removeSavedItem(params)
    }
}
