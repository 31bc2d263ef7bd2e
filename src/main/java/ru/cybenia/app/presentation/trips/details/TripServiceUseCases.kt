package ru.cybenia.app.presentation.trips.details

import app.core2.DispatcherProvider
import app.domain.DesktopApi
import app.domain.TripExpenseGateway
import either.Either
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.CommonService

/** The generic annul of a service by its id (the same backend call serves every type). */
typealias AnnulServiceAction = transfer2.AnnulTransferServiceUseCase

/** Reloads a service's data; the trip details screen then redraws the whole trip. */
typealias LoadServiceUseCase = GetServiceListUseCase

/** Waits until the given moment (a time limit of the trip), then loads the trip again. */
class LoadTripUseCase(private val tripGateway: TripExpenseGateway, private val dispatchersProvider: DispatcherProvider) {
    suspend operator fun invoke(tripId: Long, at: Instant): Either<Throwable, Trip> {
        // the presenter reads its wall-clock times (now, an approval's time limit) as UTC; the clock is read the same way, else on
        // a device east of UTC (Moscow) a restore's "reload now" waited hours
        val wait = at.toEpochMilli() - java.time.LocalDateTime.now().toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        if (wait > 0) delay(wait)
        return withContext(dispatchersProvider.ioDispatcher()) {
            try {
                Either.Right<Throwable, Trip>(tripGateway.getTrip(tripId) as Trip)
            } catch (e: Throwable) {
                Either.Left<Throwable, Trip>(e)
            }
        }
    }
}

/** Loads the trip and picks one of its services by id (null when the trip has none such). */
class GetServiceListUseCase(private val tripGateway: TripExpenseGateway, private val dispatchersProvider: DispatcherProvider) {
    suspend operator fun invoke(tripId: Long, serviceId: Long): Either<Throwable, CommonService?> =
        withContext(dispatchersProvider.ioDispatcher()) {
            try {
                val trip = tripGateway.getTrip(tripId) as Trip
                val services: List<CommonService> = trip.hotelServices + trip.aviaServices + trip.trainServices +
                    trip.transferServices + trip.cyroNorServices + trip.arbitraryServices + trip.busServices + trip.alraBexServices
                Either.Right<Throwable, CommonService?>(services.firstOrNull { it.id == serviceId })
            } catch (e: Throwable) {
                Either.Left<Throwable, CommonService?>(e)
            }
        }
}

/**
 * True when the service may be cancelled at once: its cancellation request is already on the
 * backend's list of pending cancellations, so the penalty has been agreed.
 */
class CheckServiceUseCase(private val desktopGateway: DesktopApi, private val dispatchersProvider: DispatcherProvider) {
    suspend operator fun invoke(serviceId: Long): Either<Throwable, Boolean> =
        withContext(dispatchersProvider.ioDispatcher()) {
            try {
                Either.Right<Throwable, Boolean>(desktopGateway.getCancellationTripRequests().any { it.serviceId == serviceId })
            } catch (e: Throwable) {
                Either.Left<Throwable, Boolean>(e)
            }
        }
}
