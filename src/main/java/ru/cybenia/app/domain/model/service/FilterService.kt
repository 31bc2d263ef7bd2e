package ru.cybenia.app.domain.model.service

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceStatus.*

/** The groups of service statuses the trip details list can be narrowed to. */
enum class FilterService(val id: Int, val nameRes: Int, val statuses: Array<ServiceStatus> = ServiceStatus.values()) {
    ALL(0, R.string.service_filter_all),
    ACTIVE(1, R.string.service_filter_active, statuses = arrayOf(NEW, RESERVED, TICKED, CANCEL_REQUEST, WAITING, LOCKED, EXCHANGE, CANCELLING, PENDING)),
    ARCHIVED(2, R.string.service_filter_archived, statuses = arrayOf(ANNULLED, CANCELLED, VOIDED, EXPIRED, UNKNOWN));

    companion object {
        fun get(id: Int): FilterService = entries.firstOrNull { it.id == id } ?: ACTIVE
    }
}
