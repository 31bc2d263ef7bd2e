/*
 * Creates one notification channel per NotificationType on Android O and later, when the object is
 * constructed. Each channel takes the type's channelId and the string from channelNameRes, and has
 * high importance, public lockscreen visibility, the default notification sound, lights and
 * vibration.
 */
package app.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import app.task.getStringByRes
import ru.cybenia.app.domain.model.notification.NotificationType

class NotificationChannels(val context: Context) {

    val channelCount = 7

    /**
     * Looked up from the context on every access instead of being stored.
     */
    val notificationManager: NotificationManager
        get() =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (type in NotificationType.values()) {
                val id = type.channelId
                val title = type.channelNameRes

                // A channel whose id already exists is skipped, so changes to these settings reach
                // only channels that have not been created yet.
                if (notificationManager.getNotificationChannel(id) == null) {
                    val notificationChannel = NotificationChannel(id, context.getStringByRes(title), NotificationManager.IMPORTANCE_HIGH)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                    // These attributes mark the default notification tone as notification sound on
                    // the notification stream.
                    val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)

                    notificationChannel.enableLights(true)
                    notificationChannel.enableVibration(true)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }
    }
}
