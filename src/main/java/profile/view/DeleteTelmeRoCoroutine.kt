package profile.view

import app.profile.usecase.DeleteTelmeRoUseCase
import either.Either
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter

class DeleteTelmeRoCoroutine(private val presenter: ProfileTelmeRoEditPresenter, private val card: TelmeRo) {

    suspend operator fun invoke() {
        (presenter.telmeRoRepository.value as DeleteTelmeRoUseCase).also {
            // Deleting reuses the save callbacks. An error goes to onSaveError and success to
            // onSaveSuccess, the same as SaveTelmeRoCoroutine.
            when (val saveDocumentResult = it(card)) {
                is Either.Left -> {
                    presenter.onSaveError(saveDocumentResult.error)
                }

                is Either.Right -> {
                    presenter.onSaveSuccess()
                }
            }
        }
    }
}
