/*
 * Hands the whole list of documents to uploadDocuments in a single gateway call, forwarding even
 * an empty list unchanged.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.Document

class UpdateDocumentUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<List<Document>, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(documents: List<Document>) {
        profileGateway.uploadDocuments(documents)
    }
}
