/*
 * Reloads documents for DocumentSelectorPresenter and reduces the result to either an error
 * message or a filtered list. A failure is alerted and progress hidden. On success, foreign
 * documents get their country filled in and the list goes to updateDocuments.
 */
package app.presentation.views

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter

private suspend fun DocumentSelectorPresenter.loadDocuments() {
    viewState.showProgress()
    val documentResult = routerService.value.invoke(selectedDocumentId)
    // awaitErrorMessage suspends to turn the raw error into the text that alert later shows.
    val result: Either<String, List<Document>> = when (documentResult) {
        is Either.Left -> Either.Left(
            navigationService.value.awaitErrorMessage(
                documentResult.error,
                "getDocumentListUseCase",
            ),
        )

        is Either.Right -> {
            val updatedDocuments = documentResult.value.map { document ->
                if (DocumentType.foreign().contains(document.type)) {
                    // Country is matched by countryId in countries; with no match, find yields
                    // null and the copy's country is null.
                    document.copy(country = countries.find { it.id == document.countryId })
                } else {
                    document
                }
            }
            // Keeps a document only if its type is in availableDocumentTypes and it is valid, so a
            // valid document of an unavailable type is dropped too.
            Either.Right(
                updatedDocuments.filter { availableDocumentTypes.contains(it.type) && it.isValid },
            )
        }
    }

    when (result) {
        is Either.Left -> {
            resourceService.value.alert(result.error)
            viewState.hideProgress()
        }

        is Either.Right -> updateDocuments(result.value)
    }
}

/** (Re)loads the user's documents; started on first attach when none were passed and on NoArgsParam6. */
class LoadDocumentsCoroutine(private val presenter: DocumentSelectorPresenter, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadDocuments()
}
