/*
 * Converts a full passenger payload into a Passenger. It copies most fields directly, parses the
 * birth date and gender, and delegates the approval part to PassengerApprovalDetailsMapper.
 */
package app.mapper

import app.flow.isOne
import app.update.parseLocalDate
import ru.cybenia.app.data.network.model.response.payload.PassengerPayload
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.Passenger

object PassengerMapper : (PassengerPayload) -> Passenger {
    /**
     * tripId comes from orderId. The birth date is parsed with parseLocalDate(false), and gender
     * is looked up through Gender's get operator on userSex. phoneNumberCorrect only checks that
     * the phone is not blank, not its format. Documents always start empty.
     */
    override fun invoke(response: PassengerPayload): Passenger = Passenger(
        id = response.id,
        tripId = response.orderId,
        countryId = response.userCountryId,
        passengerId = response.passengerId,
        userFirstName = response.userFirstName,
        userMiddleName = response.userMiddleName,
        userLastName = response.userLastName,
        userBirthDate = response.userBirthDate.parseLocalDate(false),
        gender = Gender[response.userSex],
        exist = response.exist,
        documents = emptyList(),
        phoneNumber = response.userPhone,
        phoneNumberCorrect = response.userPhone.isNotBlank(),
        approvalDetails = PassengerApprovalDetailsMapper(response),
        isActive = response.isActive.isOne()
    )
}
