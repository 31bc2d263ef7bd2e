/*
 * Loads services from appConfig and, on success, stores them in the presenter and tells the view
 * services are available. GetAvailableServiceCoroutine wraps that call as a suspend function of
 * CoroutineScope.
 */
package app.screen

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.service.ServiceTypeBundle
import ru.cybenia.app.presentation.navigation.NavigationPresenter

suspend fun NavigationPresenter.getAvailableService() {
    val result = appConfig(settingsValue)
    // A Left result is dropped, so serviceType and the view stay unchanged.
    if (result is Either.Right) {
        val services = result.value
        serviceType = ServiceTypeBundle(services)
        viewState.setServicesAvailable(true)
    }
}

class GetAvailableServiceCoroutine(
    private val presenter: NavigationPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.getAvailableService()
}
