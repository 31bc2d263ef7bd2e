package app.profile.usecase

import ru.cybenia.app.domain.model.notification.NotificationType

/** Params of SetUserNotificationUseCase: whose notification setting, which type, on or off. */
data class DismissableHost(val id: Long, val type: NotificationType, val enabled: Boolean)
