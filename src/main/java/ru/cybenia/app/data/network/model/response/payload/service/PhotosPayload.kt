/*
 * Holds a photo's type, link and name; absent keys stay null.
 */
package ru.cybenia.app.data.network.model.response.payload.service

data class PhotosPayload (
    val type: String?,
    val link: String?,
    val name: String?
)
