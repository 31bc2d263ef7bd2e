package ru.cybenia.app.domain.model.service

import ru.cybenia.app.domain.model.service.ServiceStatus.*

/** The groups of service statuses the trip details list can be narrowed to. */
enum class FilterService(val id: Int, val nameRes: Int = 0, val statuses: Array<ServiceStatus> = ServiceStatus.values()) {
    ALL(0),
    ACTIVE(1, statuses = arrayOf(NEW, RESERVED, TICKED, CANCEL_REQUEST, WAITING, LOCKED, EXCHANGE, CANCELLING, PENDING)),
    ARCHIVED(2, statuses = arrayOf(ANNULLED, CANCELLED, VOIDED, EXPIRED, UNKNOWN));

    companion object {
        fun get(id: Int): FilterService = entries.firstOrNull { it.id == id } ?: ACTIVE
    }
}
