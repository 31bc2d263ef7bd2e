/*
 * Toggles the upcoming-travel notification setting: the settings use case gets the opposite of
 * showUpcomingTripsNotifications and the profile id, and the local flag is flipped and the view
 * redrawn only when the call succeeds. As a suspend (CoroutineScope) -> Unit it can run as a
 * coroutine body, where the scope is ignored and the call forwards to invoke().
 */
package app.settings

import app.profile.usecase.NotificationSettingParams
import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.presentation.settings.SettingsPresenter

class NotificationsUpcomingTravelSwitchContinuation (
   private val  presenter: SettingsPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = SettingsPresenter.getSettingsUseCase(presenter).invoke(NotificationSettingParams(NotificationType.UPCOMING_TRAVEL, !presenter.userProfile.showUpcomingTripsNotifications, presenter.userProfile.id))
        when (result) {
            is Either.Left -> {
                var l = result.error
                // On failure the flag stays unchanged. The presenter hears of the data change
                // first, and then the error is passed to handleError in the second when.
                SettingsPresenter.notifyDataChanged(presenter)
            }
            is Either.Right -> {
                var p = result.value
                presenter.userProfile.showUpcomingTripsNotifications =
                    !presenter.userProfile.showUpcomingTripsNotifications
                presenter.viewState.populateData(presenter.userProfile)
            }
        }
        when (result) {
            is Either.Left -> {
                var failure: Throwable = result.error
                SettingsPresenter.handleError(presenter, failure)
            }
            is Either.Right -> {
                val p = result.value
            }
        }
    }
}
