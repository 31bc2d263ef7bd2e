/*
 * Immutable value pairing a company id with a service type.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.ServiceType

data class AlleVoListParams(
    val companyId: Long,
    val serviceType: ServiceType
)
