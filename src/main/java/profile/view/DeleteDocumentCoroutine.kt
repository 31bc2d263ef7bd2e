/*
 * Passes the presenter's document id to its countryInteractor and routes the Either result back to
 * the presenter.
 */
package profile.view

import app.profile.usecase.DeleteDocumentUseCase
import either.Either
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter

class DeleteDocumentCoroutine(private val presenter: ProfileDocumentEditPresenter) {
    suspend operator fun invoke() {
        presenter.countryInteractor.also {
            when (val deleteResult = it(presenter.document.id)) {
                is Either.Left -> {
                    presenter.onUpdateError(deleteResult.error)
                }
                is Either.Right -> {
                    // Success reports through notifyDocumentSaved, the same callback
                    // SaveDocumentCoroutine calls.
                    presenter.notifyDocumentSaved()
                }
            }
        }
    }
}
