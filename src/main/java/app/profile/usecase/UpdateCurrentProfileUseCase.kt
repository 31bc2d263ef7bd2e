package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.UserProfile

/** Saves the edited profile's fields on the server and returns the profile as stored there. */
class UpdateCurrentProfileUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<UserProfile, UserProfile>(dispatchers.ioDispatcher()) {
    // In the order of the gateway's implementation (UserApi names these parameters otherwise): names, latin names,
    // birth date, gender, citizenship, position, department, e-mail (contact type 0), phone (type 1), the additional e-mail's
    // contact id and value, the additional phone's id and value, whether the additional e-mail stays, birthplace, tab number.
    override suspend fun execute(params: UserProfile): UserProfile = with(params) {
        userApi.updateUserProfile(
            id, companyId, firstName, lastName, middleName, firstNameLatin, lastNameLatin, birthDate, gender,
            countryId, companyPosition, "", 0, email, 1, phone, emailId, emailOptional, phoneId, phoneOptional,
            emailOptional.isNotEmpty(), birthPlace, userTabNum
        )
    }
}
