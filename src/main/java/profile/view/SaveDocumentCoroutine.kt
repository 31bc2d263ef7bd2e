/*
 * Saves one document by wrapping it in a single-element list for the presenter's
 * profileInteractor, then reports failure to onUpdateError or success to notifyDocumentSaved.
 */
package profile.view

import app.profile.usecase.UpdateDocumentUseCase
import either.Either
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter

class SaveDocumentCoroutine(private val presenter: ProfileDocumentEditPresenter, private val document: Document) {
    suspend operator fun invoke() {
        presenter.profileInteractor.also {
            when (val documentResult = it(listOf(document))) {
                is Either.Left -> {
                    presenter.onUpdateError(documentResult.error)
                }
                is Either.Right -> {
                    // The success value is not read; only the fact of success matters.
                    presenter.notifyDocumentSaved()
                }
            }
        }
    }
}
