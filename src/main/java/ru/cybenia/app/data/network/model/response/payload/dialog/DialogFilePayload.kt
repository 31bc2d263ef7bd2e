/*
 * Gson fills this class from a dialog file's JSON, in which every one of the nine keys carries the
 * dialog_file_ prefix and each property name drops it. Dates stay as plain Strings, and
 * markToDelete is held as an Int.
 */
package ru.cybenia.app.data.network.model.response.payload.dialog

import com.google.gson.annotations.SerializedName

data class DialogFilePayload(
    @SerializedName("dialog_file_id")
    val id: Long,
    @SerializedName("dialog_file_dialog_id")
    val dialogId: Long,
    @SerializedName("dialog_file_name")
    val filename: String,
    @SerializedName("dialog_file_content")
    val fileContent: String,
    @SerializedName("dialog_file_type")
    val filetype: String,
    @SerializedName("dialog_file_saved_filename")
    val savedFilename: String,
    @SerializedName("dialog_file_mark_to_delete")
    val markToDelete: Int,
    @SerializedName("dialog_file_created_at")
    val createdAt: String,
    @SerializedName("dialog_file_updated_at")
    val updatedAt: String
)
