/*
 * Pairs an order id with a service id, both Long values.
 */
package ru.cybenia.app.domain.model.params

data class DownloadTicketsZipParams(val orderId: Long, val serviceId: Long)
