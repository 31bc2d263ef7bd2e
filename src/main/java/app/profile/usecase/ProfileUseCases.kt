package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.service.ServiceType

/** The mile cards of a user; a null id means the signed-in user. */
class CardRepository(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long?, List<TelmeRo>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long?): List<TelmeRo> = profileGateway.getUserMileCards(params)
}

/** The documents of the given passengers that fit the service being booked. */
class FetchDocumentsUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<FetchDocumentsUseCase.Params, List<Document>>(dispatchersProvider.ioDispatcher()) {

    open class Params(val userIds: List<Long>, val serviceType: ServiceType)

    class FetchDocumentsRequest(passengers: List<Long>, service: ServiceType) : Params(passengers, service)

    override suspend fun execute(params: Params): List<Document> =
        profileGateway.getDocumentsForServices(params.userIds, params.serviceType)
}

/** The default owner of a new trip: the signed-in user's id. */
class TripDefaultsUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Int>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(): Int = profileGateway.getUserProfile(null).id.toInt()
}

/** Sets the user's currency by its code; true when the backend accepted it. */
class ProfileCheckUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<String, Boolean>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: String): Boolean = profileGateway.checkUserExists(params)
}

/** All currencies. */
class ProfileAddUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCase<List<Currency>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(): List<Currency> = profileGateway.getCurrencies()
}

/** The currencies the user may choose. */
class ProfileSaveUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCase<List<Currency>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(): List<Currency> = profileGateway.getSupportedCurrencies()
}

/** Saves the editable fields of a profile and returns the profile the backend keeps. */
class ProfileUpdateUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<UserProfile, UserProfile>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: UserProfile): UserProfile = with(params) {
        profileGateway.updateUserProfile(
            id, companyId, firstName, lastName, middleName, firstNameLatin, lastNameLatin, birthDate, gender,
            countryId, companyPosition, "", 0, email, 1, phone, email.isNotEmpty(), birthPlace, userTabNum
        )
    }
}

/** The active employees of a company. */
class ProfileCompanyUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<Long, List<UserProfile>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long): List<UserProfile> = profileGateway.getRelatedProfiles(params)
}

/** The employees of a company. */
class ProfileFetchUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<Long, List<UserProfile>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long): List<UserProfile> = profileGateway.getProfiles(params, false)
}

/** Employees found by a text query. */
class ProfileSearchUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<String, List<UserProfile>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: String): List<UserProfile> = profileGateway.searchUsers(params)
}

/** The documents of a user; a null id means the signed-in user. */
class ProfileLoadUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<Long?, List<Document>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long?): List<Document> = profileGateway.getUserDocuments(params)
}

/** The signed-in user's role as stored on this device. */
class ProfileRemoveUseCase(private val profileGateway: UserApi, dispatchersProvider: DispatcherProvider) :
    UseCase<Any>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(): Any = profileGateway.clearUserData()
}

/** The documents editor's name for ProfileLoadUseCase. */
typealias DocumentListUseCase = ProfileLoadUseCase
