/*
 * A list of user id objects that Gson serializes under the key userid.
 */
package ru.cybenia.app.data.network.model.request

import base.RequestParams
import com.google.gson.annotations.SerializedName

data class UserIdsPayload(
    @SerializedName("userid")
    val userId: List<UserIdPayload>
) : RequestParams
