package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.service.ServiceType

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
