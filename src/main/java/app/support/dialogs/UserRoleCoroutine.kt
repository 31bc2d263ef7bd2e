/*
 * Loads the current user's profile by the stored user id. When it loads, the new-dialog button is
 * shown only for users who are neither administrators nor managers.
 */
package app.support.dialogs

import prefs.PrefsWrapper
import app.profile.usecase.GetUserProfileUseCase
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter
import either.Either

class UserRoleCoroutine(
    private val presenter: SupportDialogsContainerPresenter
) {

    suspend operator fun invoke() {
        val useCase = presenter.settingsProvider
        val prefsWrapper = presenter.analytics
        val userId = prefsWrapper.getUserId().value
        val viewState = presenter.viewState

        val result = useCase(userId)
        // On failure nothing changes, so waitingVisible and the button keep their previous state.
        if (result is Either.Right) {
            val role = result.value.role
            val visible = role != UserProfile.Role.ADMINISTRATOR && role != UserProfile.Role.MANAGER
            presenter.waitingVisible = visible
            viewState.showButtonNewDialog(visible)
        }
    }
}
