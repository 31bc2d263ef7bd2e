/*
 * Holds one file attached to a trip expense as raw bytes, with its name and type, and makes it
 * Parcelable so it can pass between Android components. The parcel constructor and writeToParcel
 * must handle the seven fields in the same order: id, date, companyId, tripExpenseId, fileName,
 * content, type. fromFileData builds an instance from FileData, and getBase64 turns the bytes into
 * text.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.time.LocalDateTime

data class TripExpenseFile(
    val id: Long,
    override val date: LocalDateTime,
    val companyId: Long,
    val tripExpenseId: Long,
    override val fileName: String,
    override val content: ByteArray,
    override val type: String
) : Parcelable, RemoteFile {

    /**
     * The match is case-sensitive because ignoreCase is false, so "image/png" gives true and
     * "IMAGE/PNG" gives false.
     */
    val isImage: Boolean
        get() = type.contains("image", false)

    /**
     * Reads values in exactly the order writeToParcel writes them; any change to one side shifts
     * values into the wrong fields. The !! throws if a string or the byte array comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as LocalDateTime,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createByteArray()!!,
        parcel.readString()!!
    )

    fun getBase64(): String {
        // NO_WRAP leaves out line breaks, so the whole content comes back as one line.
        return Base64.encodeToString(content, Base64.NO_WRAP)
    }

    // Equality compares the content bytes and ignores the type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TripExpenseFile

        if (id != other.id) return false
        if (date != other.date) return false
        if (companyId != other.companyId) return false
        if (tripExpenseId != other.tripExpenseId) return false
        if (fileName != other.fileName) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Uses the same six fields that equals compares and leaves out type, so equal objects always
     * get equal hashes; contentHashCode hashes the array's bytes rather than its identity.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + tripExpenseId.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The date goes through Java serialization and is read back with readSerializable and a
        // cast.
        out.writeSerializable(date)
        out.writeLong(companyId)
        out.writeLong(tripExpenseId)
        out.writeString(fileName)
        out.writeByteArray(content)
        out.writeString(type)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TripExpenseFile> {
            override fun createFromParcel(parcel: Parcel): TripExpenseFile {
                return TripExpenseFile(parcel)
            }

            override fun newArray(size: Int): Array<TripExpenseFile?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Takes only the name, content and filetype from FileData; the ids become 0 and the date
         * LocalDateTime.MIN. Null content becomes an empty array, so content is never null.
         */
        fun fromFileData(fileData: FileData): TripExpenseFile {
            return TripExpenseFile(
                0,
                LocalDateTime.MIN,
                0,
                0,
                fileData.fileName,
                fileData.content ?: ByteArray(0),
                fileData.filetype
            )
        }
    }
}
