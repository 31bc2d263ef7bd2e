/*
 * Carries a result flag, a paging request id and a hotel total.
 */
package ru.cybenia.app.domain.model.variant.hotel

data class HotelPagingInfo(
    val result: Boolean,
    val pagingRequestId: Long,
    val hotelsTotal: Long,
)
