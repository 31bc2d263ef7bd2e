/*
 * Carries one file as an id, a timestamp, a type string, a name and its raw bytes, and can be used
 * wherever a RemoteFile is expected. It can be copied from a TripExpenseFile or passed between
 * Android components in a Parcel, where CREATOR reads the fields in the order that writeToParcel
 * writes them. Equality and hashing compare the byte content rather than the array reference.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.time.LocalDateTime
import ru.cybenia.app.domain.model.RemoteFile
import ru.cybenia.app.domain.model.TripExpenseFile

data class TripFile(
    val id: Long,
    override val date: LocalDateTime,
    override val type: String,
    override val fileName: String,
    override val content: ByteArray
) : Parcelable, RemoteFile {

    companion object {

        fun fromTripExpenseFile(file: TripExpenseFile): TripFile {
            return TripFile(file.id, file.date, file.type, file.fileName, file.content)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TripFile> = object : Parcelable.Creator<TripFile> {
            // Reads the fields in exactly the order writeToParcel writes them, so reordering one
            // side without the other corrupts every later field.
            override fun createFromParcel(parcel: Parcel) = TripFile(
                id = parcel.readLong(),
                date = parcel.readSerializable() as LocalDateTime,
                type = parcel.readString()!!,
                fileName = parcel.readString()!!,
                content = parcel.createByteArray()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TripFile>(size)
        }
    }

    val isImage: Boolean
        get() = type.startsWith("image")

    /**
     * Takes the text after the last slash, so "image/png" gives "png", while a type with no slash
     * comes back whole.
     */
    val imageType: String
        get() = type.split("/").last()

    /**
     * NO_WRAP keeps the encoded text on a single line, with no line breaks inserted.
     */
    val base64: String
        get() = Base64.encodeToString(content, Base64.NO_WRAP)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeSerializable(date)
        out.writeString(type)
        out.writeString(fileName)
        out.writeByteArray(content)
    }

    /**
     * Written out by hand because the generated data-class equality would compare content by array
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TripFile::class.java) return false

        other as TripFile

        if (id != other.id) return false
        if (date != other.date) return false
        if (type != other.type) return false
        if (fileName != other.fileName) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }
}
