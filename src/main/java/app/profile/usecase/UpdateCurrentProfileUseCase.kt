package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.UserProfile

/** Saves the edited profile's fields on the server and returns the profile as stored there. */
class UpdateCurrentProfileUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<UserProfile, UserProfile>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: UserProfile): UserProfile = with(params) {
        userApi.updateUserProfile(
            id, companyId, lastName, firstName, middleName, lastNameLatin, firstNameLatin, birthDate, gender,
            countryId, email, phone, 0, companyPosition, 0, "", false, "", userTabNum
        )
    }
}
