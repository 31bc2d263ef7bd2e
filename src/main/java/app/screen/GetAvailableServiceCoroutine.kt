package app.screen

import either.Either
import ru.cybenia.app.domain.model.service.ServiceTypeBundle
import ru.cybenia.app.presentation.navigation.NavigationPresenter

suspend fun NavigationPresenter.getAvailableService() {
    val result = appConfig(settingsValue)
    // On Left, serviceType and the availability flag keep their previous values.
    if (result is Either.Right) {
        val services = result.value
        serviceType = ServiceTypeBundle(services)
        viewState.setServicesAvailable(true)
    }
}
