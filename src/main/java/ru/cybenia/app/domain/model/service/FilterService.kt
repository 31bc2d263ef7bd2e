package ru.cybenia.app.domain.model.service

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceStatus.*

/**
 * The groups of service statuses the trip details list can be narrowed to. ALL comes last: trip details files each
 * service under the first group that holds its status, and offers the groups found, so ACTIVE and ARCHIVED go first.
 */
enum class FilterService(val id: Int, val nameRes: Int, val statuses: Array<ServiceStatus> = ServiceStatus.values()) {
    ACTIVE(1, R.string.service_filter_active, statuses = arrayOf(NEW, RESERVED, TICKED, CANCEL_REQUEST, WAITING, LOCKED, EXCHANGE, CANCELLING, PENDING)),
    ARCHIVED(2, R.string.service_filter_archived, statuses = arrayOf(ANNULLED, CANCELLED, VOIDED, EXPIRED, UNKNOWN)),
    ALL(0, R.string.service_filter_all);

    companion object {
        fun get(id: Int): FilterService = entries.firstOrNull { it.id == id } ?: ACTIVE
    }
}
