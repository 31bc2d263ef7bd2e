package app.mapper

import java.time.LocalDate
import ru.cybenia.app.data.network.model.response.trip.TripsResponse
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.Passenger

object OrderPassengerMapper : (TripsResponse.OrderPassenger) -> Passenger {

    /**
     * Only the user id and names come from the order. Every other field gets a fixed value, such
     * as LocalDate.MIN and MALE.
     */
    override fun invoke(response: TripsResponse.OrderPassenger): Passenger = Passenger(
        id = response.userId,
        id3rdParty = 0L,
        isSuperset = false,
        idService = 0L,
        idCountry = 0L,
        visible = false,
        firstName = response.userFirstName,
        middleName = response.userMiddleName,
        lastName = response.userLastName,
        birthday = LocalDate.MIN,
        sex = Gender.MALE,
        cardGroups = emptyList()
    )
}
