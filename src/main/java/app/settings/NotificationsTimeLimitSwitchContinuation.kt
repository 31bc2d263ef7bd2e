/*
 * Toggles the time-limit notification setting by sending the negated showTimeLimitNotifications
 * flag and the profile id to the settings use case, and flips the local flag only on success.
 * Because the class implements suspend (CoroutineScope) -> Unit, it can be passed where a
 * coroutine block is expected, and that entry forwards to the parameterless invoke.
 */
package app.settings

import app.profile.usecase.NotificationSettingParams
import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.presentation.settings.SettingsPresenter

class NotificationsTimeLimitSwitchContinuation(

    private val presenter: SettingsPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = SettingsPresenter.getSettingsUseCase(presenter).invoke(NotificationSettingParams(NotificationType.TIME_LIMIT, !presenter.userProfile.showTimeLimitNotifications, presenter.userProfile.id))
        when (result) {
            is Either.Left -> {
                val l = result.error
                // On failure the old flag is kept, and the data-changed notice runs before the
                // error reaches handleError below.
                SettingsPresenter.notifyDataChanged(presenter)
            }
            is Either.Right -> {
                presenter.userProfile.showTimeLimitNotifications = !presenter.userProfile.showTimeLimitNotifications
                // The redraw comes after the flip, so the view shows the new value.
                presenter.viewState.populateData(presenter.userProfile)
            }
        }
        when (result) {
            is Either.Left -> {
                val failure: Throwable = result.error
                SettingsPresenter.handleError(presenter, failure)
            }
            is Either.Right -> {
                val p = result.value
            }
        }
    }
}
