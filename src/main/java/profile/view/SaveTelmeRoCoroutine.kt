/*
 * Casts the presenter's profileRepository value to UpdateTelmeRoUseCase, calls it with the card,
 * and reports failure to onSaveError or success to onSaveSuccess.
 */
package profile.view

import app.profile.usecase.UpdateTelmeRoUseCase
import either.Either
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter

class SaveTelmeRoCoroutine(private val presenter: ProfileTelmeRoEditPresenter, private val card: TelmeRo) {

    suspend operator fun invoke() {
        (presenter.profileRepository.value as UpdateTelmeRoUseCase).also {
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
