package app.mapper

import app.flow.isOne
import app.update.parseLocalDate
import ru.cybenia.app.data.network.model.response.payload.PassengerPayload
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.Passenger

object PassengerMapper : (PassengerPayload) -> Passenger {
    /**
     * Birthday is parsed from the payload date string, and a non-blank phone sets isSuperset. Card
     * groups always start empty, and visible holds only when isActive is one.
     */
    override fun invoke(response: PassengerPayload): Passenger = Passenger(
        id = response.id,
        id3rdParty = response.orderId,
        idCountry = response.userCountryId,
        idService = response.passengerId,
        firstName = response.userFirstName,
        middleName = response.userMiddleName,
        lastName = response.userLastName,
        birthday = response.userBirthDate.parseLocalDate(false),
        sex = Gender[response.userSex],
        isStudent = response.exist,
        cardGroups = emptyList(),
        phone = response.userPhone,
        isSuperset = response.userPhone.isNotBlank(),
        approvalDetails = PassengerApprovalDetailsMapper(response),
        visible = response.isActive.isOne()
    )
}
