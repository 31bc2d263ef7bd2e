/*
 * Loads a trip's passengers and attaches to each one its own documents, selecting the first valid
 * one. All passenger ids go to the profile API in a single batch call, and the results are split
 * per passenger locally.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import app.domain.UserApi
import ru.cybenia.app.domain.model.service.Passenger

class GetTripPassengersDetailsUseCase(
    private val tripGateway: TripExpenseGateway,
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<Long, List<Passenger>>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(tripId: Long): List<Passenger> {
        val trip = tripGateway.getTrip(tripId)
        val passengers = trip.passengers
        val profilesIds = passengers.map { it.passengerId }
        val documents = profileGateway.getDocumentsByIds(profilesIds)
        // A passenger with no matching userId gets an empty document list and a null
        // selectedDocument. Passengers sharing an id all receive the same documents.
        return passengers.map { passenger ->
            val passengersDocuments = documents.filter { it.userId == passenger.passengerId }
            val document = passengersDocuments.firstOrNull { it.isValid }
            passenger.copy(documents = passengersDocuments, selectedDocument = document)
        }
    }

}
