/*
 * Holds a user, variant and service type; extraData defaults to null.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.ServiceType

data class UserForAlleVoParams(val userId: Long, val variantId: Long, val serviceType: ServiceType, val extraData: String? = null)
