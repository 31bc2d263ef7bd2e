package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.service.ServiceType

/** A user's mile cards (null: the signed-in user). */
class CardRepository(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Long?, List<TelmeRo>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Long?): List<TelmeRo> = userApi.getUserMileCards(params)
}

/** The passengers' documents that suit a service type, for the checkout forms. */
class FetchDocumentsUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<FetchDocumentsUseCase.FetchDocumentsRequest, List<Document>>(dispatchers.ioDispatcher()) {
    data class FetchDocumentsRequest(val passengers: List<Long>, val service: ServiceType)

    override suspend fun execute(params: FetchDocumentsRequest): List<Document> =
        userApi.getDocumentsForServices(params.passengers, params.service)
}

/** The default owner of a new trip: the signed-in user's id. */
class TripDefaultsUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCase<Int>(dispatchers.ioDispatcher()) {
    override suspend fun execute(): Int = userApi.getUserProfile(null).id.toInt()
}

class ProfileAddUseCase
class ProfileCheckUseCase
class ProfileCompanyUseCase
class ProfileFetchUseCase
/** A user's documents (null: the signed-in user); the profile, document and More screens show them. */
class ProfileLoadUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Long?, List<Document>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Long?): List<Document> = userApi.getUserDocuments(params)
}
class ProfileRemoveUseCase
class ProfileSaveUseCase
class ProfileSearchUseCase
class ProfileUpdateUseCase

