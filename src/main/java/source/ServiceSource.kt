package source

import app.core2.DispatcherProvider
import app.domain.SavedItemsApi
import either.Either
import either.catchSuspend
import kotlinx.coroutines.withContext

/** Cancels an arbitrary (other) service of a trip by its id. */
class ServiceSource(
    private val gateway: SavedItemsApi,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend operator fun invoke(serviceId: Long): Either<Throwable, Unit> =
        withContext(dispatchersProvider.ioDispatcher()) { catchSuspend { gateway.removeSavedItem(serviceId) } }
}
