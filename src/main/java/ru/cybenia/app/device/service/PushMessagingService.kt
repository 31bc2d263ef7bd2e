package ru.cybenia.app.device.service

import app.module.LaunchStringAction
import app.notification.SendNotificationUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.cybenia.app.App
import ru.cybenia.app.domain.model.notification.RawNotificationParams

/** Receives FCM: a new token is bound to the session as at start, a message goes to the notifications. */
class PushMessagingService : FirebaseMessagingService() {
    private val sendNotification: SendNotificationUseCase by inject()

    override fun onNewToken(token: String) {
        LaunchStringAction(application as App).invoke(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val params = RawNotificationParams(message.notification?.title, message.notification?.body, message.data)
        (application as App).appScope.launch { sendNotification(params) }
    }
}
