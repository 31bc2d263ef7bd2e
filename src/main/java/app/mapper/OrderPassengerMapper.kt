/*
 * Builds a minimal Passenger from an order passenger entry of a trips response, keeping only the
 * user id and the three name parts.
 */
package app.mapper

import java.time.LocalDate
import ru.cybenia.app.data.network.model.response.trip.TripsResponse
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.Passenger

object OrderPassengerMapper : (TripsResponse.OrderPassenger) -> Passenger {

    /**
     * Every other field is fixed: the ids are 0L, the passenger is inactive and not existing, the
     * birth date is LocalDate.MIN, the gender is MALE and there are no documents. These fields
     * carry no data from the response.
     */
    override fun invoke(response: TripsResponse.OrderPassenger): Passenger = Passenger(
        id = response.userId.toLong(),
        passengerId = 0L,
        isActive = false,
        tripId = 0L,
        countryId = 0L,
        exist = false,
        userFirstName = response.userFirstName,
        userMiddleName = response.userMiddleName,
        userLastName = response.userLastName,
        userBirthDate = LocalDate.MIN,
        gender = Gender.MALE,
        documents = emptyList()
    )
}
