/*
 * Lists the types of services with enable true; null or false entries are skipped, a null type id
 * is looked up as -1, and lookups that give null are dropped.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.ServiceResponse
import ru.cybenia.app.domain.model.service.ServiceType

class ServiceTypeListMapper : Function1<ServiceResponse, List<ServiceType>> {

    override fun invoke(response: ServiceResponse): List<ServiceType> {
        return response.result?.services?.mapNotNull { serviceDigest ->
            serviceDigest.takeIf { it.enable == true }?.let {
                ServiceType.get(it.serviceTypeId ?: -1)
            }
        } ?: emptyList()
    }
}
