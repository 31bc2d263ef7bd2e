/*
 * Describes the JSON body of a "search" request carrying session, order and company ids,
 * travellers and dated route segments.
 */
package ru.cybenia.app.data.network.model.request.train

import base.RequestParams

import com.google.gson.annotations.SerializedName

import ru.cybenia.app.data.network.model.request.AlleVoUsersParams

data class TrainVariantsRequest(val params: Params) {

  /**
   * Declared in the body, not the constructor, so every request carries the fixed "search" method
   * and id.
   */
  val method = "search"
  val id = "search"

  data class Params(
      override val sessionId: String,
      val nonRefundable: String = "",
      val orderId: Long,
      val searchCompanyId: Long,
      val alleVo: AlleVoUsersParams,
      val trainSegments: TrainSegment
  ) : RequestParams

  /**
   * Wraps the segment list so Gson writes it under the key "trainsegment".
   */
  data class TrainSegment(
      @SerializedName("trainsegment") val trainSegment: List<TrainSegmentPayload>
  ) : RequestParams

  data class TrainSegmentPayload(
      val date: String,
      val from: String,
      val to: String,
      val passengers: Int
  ) : RequestParams
}
