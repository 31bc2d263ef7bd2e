/*
 * Wraps the segment list so that it serializes under the segmentrq key.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

data class AviaSegmentsParams(
    val segmentrq: List<AviaSegmentRqParams>
) : RequestParams
