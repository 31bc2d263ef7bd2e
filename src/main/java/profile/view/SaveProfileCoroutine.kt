/*
 * Saves the presenter's profile, then saves the documents under the returned profile id only if
 * that succeeded. Both steps fold into one Either, so a failure shows an error and success shows a
 * message, publishes two events and finishes the view.
 */
package profile.view

import app.module.SearchParam
import app.profile.usecase.UpdateCurrentProfileUseCase
import app.profile.usecase.UpdateDocumentUseCase
import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter

class SaveProfileCoroutine(
    private val presenter: ProfileDocumentsEditorPresenter,
    private val documents: List<Document>
) {
    suspend operator fun invoke() {
        val updateCurrentProfileUseCase = presenter.updateCurrentProfileUseCase
        // profile must be set: a null throws here, outside the try, and reaches the caller.
        val profileResult = updateCurrentProfileUseCase(presenter.profile!!)
        val result: Either<Throwable, UserProfile> = if (profileResult is Either.Right) {
            val profile = profileResult.value
            // The id is stored before the documents are saved and stays set if that save fails.
            presenter.profileId = profile.id
            // Any failure while saving the documents turns the whole result into an error
            try {
                // Each document gets the saved profile's id; with id 42, two documents are both
                // sent with userId 42.
                val updatedDocuments = documents.map { it.copy(userId = profile.id) }
                presenter.updateDocumentUseCase(updatedDocuments).getRightOrThrow()
                Either.Right(profile)
            } catch (e: Throwable) {
                Either.Left(e)
            }
        } else {
            profileResult
        }
        when (result) {
            is Either.Left -> presenter.showError(
                presenter.errorReporter.awaitErrorMessage(result.error, "updateCurrentProfileUseCase")
            )

            is Either.Right -> {
                presenter.systemMessageSender.showRes(R.string.message_data_saved)
                presenter.eventBus.publish(SearchParam.NoArgsParam15())
                presenter.eventBus.publish(SearchParam.NoArgsParam6())
                presenter.viewState.finish()
            }
        }

    }
}
