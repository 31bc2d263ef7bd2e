/*
 * Toggles the new-message notification setting by sending the opposite of the profile's current
 * flag, with the profile id, to the settings use case, then redrawing the view from the profile.
 */
package app.settings

import app.profile.usecase.NotificationSettingParams
import either.Either
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.presentation.settings.SettingsPresenter

class NotificationsMessagesSwitchContinuation (
    private val presenter: SettingsPresenter
){
    suspend operator fun invoke() {
        val result = SettingsPresenter.getSettingsUseCase(presenter).invoke(NotificationSettingParams(NotificationType.NEW_MESSAGE, !presenter.userProfile.showMessageNotifications, presenter.userProfile.id))
        when (result) {
            is Either.Left -> {
                var l = result.error
                // On failure the local flag keeps its old value, and the data-changed notice comes
                // before the error is passed to handleError in the second when.
                SettingsPresenter.notifyDataChanged(presenter)
            }
            is Either.Right -> {
                var p = result.value
                // The flag is flipped only after the use case succeeds, so local state matches
                // what the use case accepted.
                presenter.userProfile.showMessageNotifications = !presenter.userProfile.showMessageNotifications
                presenter.viewState.populateData(presenter.userProfile)
            }
        }
        when (result) {
            is Either.Left -> {
                var failure = result.error
                SettingsPresenter.handleError(presenter, failure)
            }
            is Either.Right -> {

            }
        }
    }
}
