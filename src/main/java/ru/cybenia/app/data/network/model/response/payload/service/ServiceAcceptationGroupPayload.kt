/*
 * Models a group of users with their acceptance entries and an integer group status, all filled by
 * Gson.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

data class ServiceAcceptationGroupPayload(
    val users: List<User>,
    val groupStatus: Int
) {

    /**
     * Each entry pairs a user's id and full name with a date string, comment, canAccept flag, and
     * integer priority and status.
     */
    data class User (
        @SerializedName("date")
        val date: String,
        @SerializedName("user_first_name")
        val userFirstName: String,
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("user_last_name")
        val userLastName: String,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("user_middle_name")
        val userMiddleName: String,
        @SerializedName("canAccept")
        val canAccept: Boolean,
        @SerializedName("priority")
        val priority: Int,
        @SerializedName("status")
        val status: Int
    )
}
