/*
 * Pairs a service id with a ticket id, both Long values.
 */
package ru.cybenia.app.domain.model.params

data class DownloadTicketParams(val serviceId: Long, val ticketId: Long)
