/*
 * One searched route leg, whose window defaults to "00002359" when the caller omits it.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

data class AviaSegmentRqParams(
    val id: Long,
    val from: String,
    val to: String,
    val date: String,
    val window: String = "00002359"
) : RequestParams
