/*
 * Passes the given language string to the GeoApi gateway's saveSearchHistory, using the io
 * dispatcher handed to the UseCaseWithParams base.
 */
package app.data.resources

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.GeoApi

// обновление языка
class SetLanguageUseCase(
    private val resourceGateway: GeoApi,
    dispatchersProvider : DispatcherProvider,
) : UseCaseWithParams<String, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(language: String) {
        resourceGateway.saveSearchHistory(language)
    }
}
