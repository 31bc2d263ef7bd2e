/*
 * Nullable passenger and company fields that ticket filters share.
 */
package ru.cybenia.app.domain.model.variant

import ru.cybenia.app.domain.model.service.Passenger

interface TicketFilter {
    val passengers: List<Passenger>?
    val companyId: Long?
    val companyName: String?
    val companyHasAlleVo: Boolean?
}
