/*
 * A single user id, used as one element of UserIdsPayload's list.
 */
package ru.cybenia.app.data.network.model.request

data class UserIdPayload(
    val id: Long
)
