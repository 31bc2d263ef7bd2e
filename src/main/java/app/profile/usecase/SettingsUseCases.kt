package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.notification.NotificationType

/** The currencies the settings screen offers. */
class CurrencyUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCase<List<Currency>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(): List<Currency> = userApi.getCurrencies()
}

/** Saves the user's currency by its code (UserApi.checkUserExists is the gateway's setCurrency call). */
class SettingsUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<String, Boolean>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: String): Boolean = userApi.checkUserExists(params)
}

/** Params of SetUserNotificationUseCase in the settings screen's order: type, on or off, whose. */
fun NotificationSettingParams(type: NotificationType, enabled: Boolean, userId: Long) = DismissableHost(userId, type, enabled)
