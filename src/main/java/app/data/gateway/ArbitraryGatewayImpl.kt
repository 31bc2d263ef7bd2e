/*
 * Removes a saved item by sending one cancel request for the service with that id, with sessionId
 * taken from the device id preference. It returns nothing once the response has been checked and
 * processed.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.SavedItemsApi
import app.network.checkResponse
import app.network.processResponse
import prefs.PrefsWrapper
import ru.cybenia.app.data.network.model.request.arbitrary.ArbitraryCancelRequest

class ArbitraryGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : SavedItemsApi {
    override suspend fun removeSavedItem(id: Long) {
        val device = prefsWrapper.deviceIdPreference().get()
        // doAsUser is always sent as 0 here, so the item is identified by serviceId alone.
        val response = api.cancelArbitrary(
            ArbitraryCancelRequest(
                params = ArbitraryCancelRequest.Params(
                    sessionId = device,
                    doAsUser = 0L,
                    serviceId = id
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }
}
