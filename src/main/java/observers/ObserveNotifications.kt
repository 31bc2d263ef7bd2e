/*
 * Suspends while collecting cancel results from the service's settings flow. It clears
 * notifications through the channel's NotificationManager until the flow ends or the coroutine is
 * cancelled, and skips results that are not Right.
 */
package observers

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.device.service.NotificationService
import ru.cybenia.app.domain.model.notification.NotificationCancelModel
import kotlin.coroutines.Continuation

/** The coroutine NotificationService starts to remove the notifications the backend cancels. */
class ObserveNotifications(private val service: NotificationService, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.settings.value.observe().collect { result ->
            if (result is Either.Right) {
                val model = result.value
                val manager = service.channel.value.notificationManager
                // CANCEL_ALL clears every notification of the app; any other id cancels only the
                // one posted with that tag and id.
                if (model.id == NotificationCancelModel.CANCEL_ALL) manager.cancelAll() else manager.cancel(model.tag, model.id)
            }
        }
    }
}
