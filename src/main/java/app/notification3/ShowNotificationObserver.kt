/*
 * Turns each item of a repository's notification flow into a system notification. The
 * NotificationService extension suspends while it collects the flow, and a private collector
 * handles each element. An error is logged; a model becomes an Intent whose extras depend on its
 * type, which is wrapped in a PendingIntent and posted through the channels' notification manager.
 * The type's code serves as both the PendingIntent request code and the notification id, so a new
 * notification of one type replaces the earlier one. ShowNotificationObserver wraps the extension
 * as a suspend function that a coroutine can run.
 */
package app.notification3

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.notification2.NotificationChannels
import either.Either
import either.data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import ru.cybenia.app.R
import ru.cybenia.app.device.service.NotificationService
import ru.cybenia.app.domain.model.notification.NotificationModel
import ru.cybenia.app.domain.model.notification.NotificationType

/**
 * Returns only when the flow completes or the coroutine is cancelled, and one collector handles
 * each element in order.
 */
suspend fun NotificationService.observeShowNotification() {
    val observer = repository.value.observe()
    observer.collect(NotificationCollector(channel.value))
}

/**
 * Holds the channels object for its context and notification manager, so every post uses the same
 * ones.
 */
private class NotificationCollector(private val channels: NotificationChannels) : FlowCollector<Either<Throwable, NotificationModel>> {

    override suspend fun emit(value: Either<Throwable, NotificationModel>) {
        when (value) {
            // Failures are only logged, no notification is shown
            is Either.Left -> {
                // Because emit returns normally after logging, collection continues with the next
                // element.
                DbLog.log.error(value.error) { value.error.message }
            }

            is Either.Right -> {
                val model = value.data
                val channelId = model.type.channelId
                val title = model.title
                val message = model.message
                val notificationCode = model.type.code
                val notificationIntent = Intent("ru.cybenia.app.action.NOTIFICATION")
                notificationIntent.putExtra("type", model.type.type)
                // Extras let the receiving activity open the matching item: NEW_MESSAGE adds
                // dialogId and orderId, the three status and auth types add orderId and serviceId,
                // and any other type carries only type.
                when (model.type) {
                    NotificationType.NEW_MESSAGE -> {
                        notificationIntent.putExtra("dialogId", model.dialogId.toString())
                        notificationIntent.putExtra("orderId", model.tripId.toString())
                    }
                    NotificationType.CHANGED_STATUS -> {
                        notificationIntent.putExtra("orderId", model.tripId.toString())
                        notificationIntent.putExtra("serviceId", model.serviceId.toString())
                    }
                    NotificationType.AUTH_REQUEST -> {
                        notificationIntent.putExtra("orderId", model.tripId.toString())
                        notificationIntent.putExtra("serviceId", model.serviceId.toString())
                    }
                    NotificationType.AUTH_DONE -> {
                        notificationIntent.putExtra("orderId", model.tripId.toString())
                        notificationIntent.putExtra("serviceId", model.serviceId.toString())
                    }
                    else -> {
                    }
                }
                // FLAG_CANCEL_CURRENT drops an earlier PendingIntent with the same request code,
                // so a tap delivers this model's extras rather than those of an earlier
                // notification of the same type.
                val intent = PendingIntent.getActivity(channels.context, notificationCode, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val notificationBuilder = NotificationCompat.Builder(channels.context, channelId)
                notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(channels.context.resources, R.drawable.ic_notification))
                notificationBuilder.setContentIntent(intent)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setAutoCancel(true)
                // BigTextStyle lets a long message expand past the single collapsed line that
                // setContentText shows.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setContentText(message)
                notificationBuilder.setColor(ContextCompat.getColor(channels.context, R.color.colorAccent))
                val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                notificationBuilder.setSound(sound, AudioManager.STREAM_NOTIFICATION)
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                val notification = notificationBuilder.build()
                val code = model.type.code.toInt()
                notification.defaults = channels.channelCount
                channels.notificationManager.notify(code, notification)
            }
        }
    }
}

/** The coroutine NotificationService starts to post the notifications it receives. */
class ShowNotificationObserver(private val service: NotificationService, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.observeShowNotification()
}
