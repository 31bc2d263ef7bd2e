/*
 * Annuls a hotel service through a use case fetched from Koin on each call. A failure is turned
 * into a message and shown, and a success refreshes the trip details. The job class runs this as a
 * coroutine body and ignores the scope it gets.
 */
package app.trips2

import either.Either
import app.trip.AnnulHotelBookingUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.annulHotelService(serviceId: Long) {
    when (val response = get<AnnulHotelBookingUseCase>()(serviceId)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "annulServiceUseCase")
            showError(message)
        }
        is Either.Right -> {
            refreshAfterUpdate()
        }
    }
}

class AnnulHotelServiceJob(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.annulHotelService(id)
}
