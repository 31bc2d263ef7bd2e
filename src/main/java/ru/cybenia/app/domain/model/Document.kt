/*
 * Models a user's identity document as a Parcelable value and decides whether it is complete
 * enough to use. writeToParcel and CREATOR.createFromParcel must keep the same field order. Each
 * nullable Long and the nested Country are preceded by a 0/1 presence flag. numberIsValid feeds
 * both isValid, a cached yes/no answer, and validDocumentType, which names the first failing field
 * through a string resource. expirationRequired and latinNamesRequired decide which checks isValid
 * applies.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalDateTime
import ru.cybenia.app.R

data class Document(
        val id: Long,
        val userId: Long?,
        val countryId: Long?,
        val number: String,
        val addDate: LocalDateTime,
        var latinFirstName: String? = null,
        var latinLastName: String? = null,
        var latinMiddleName: String? = null,
        val expiryDate: LocalDate?,
        val type: DocumentType,
        val isActive: Boolean,
        var country: Country? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Document> =
            object : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel): Document {
                    // Reads fields in exactly the order writeToParcel writes them; a flag of 0
                    // means the following value was never written, so that read is skipped and
                    // null is used instead.
                    return Document(
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readSerializable() as LocalDateTime,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as LocalDate?,
                        DocumentType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            (Country.CREATOR as Parcelable.Creator<Country>).createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Document?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Builds a blank, inactive draft of the given type: id 0, countryId 0 rather than null, no
         * names, no expiry and addDate set to the current moment. Because the number is blank,
         * isValid is false and isEmpty is true.
         */
        fun generateEmpty(userId: Long?, type: DocumentType): Document {
            return Document(0, userId, 0, "", LocalDateTime.now(), null, null, null, null, type, false, null)
        }
    }

    /**
     * Flag and value order must mirror createFromParcel, and flags is passed through unchanged to
     * the nested Country.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        if (userId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(userId!!)
        }
        if (countryId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(countryId)
        }
        out.writeString(number)
        out.writeSerializable(addDate)
        out.writeString(latinFirstName)
        out.writeString(latinLastName)
        out.writeString(latinMiddleName)
        out.writeSerializable(expiryDate)
        // Stored by enum name so the reader can use DocumentType.valueOf, which means renaming a
        // constant breaks reading parcels written under the former name.
        out.writeString(type.name)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero value.
        out.writeInt(if (isActive) 1 else 0)
        if (country == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            country!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    val numberIsValid: Boolean
        get() {
            return when (this.type) {
                // Only digits are counted, so "45 06 123456" has 10 digits and passes as a
                // PASSPORT number.
                DocumentType.PASSPORT ->this.number.filter { it.isDigit() }.length == 10
                DocumentType.INTERNATIONAL_PASSPORT, DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL -> this.number.filter { it.isDigit() }.length == 9
                // Foreign numbers pass as long as they contain at least one digit.
                DocumentType.FOREIGN_PASSPORT, DocumentType.FOREIGN_PASSPORT_ADDITIONAL -> !this.number.filter { it.isDigit() }.isBlank()
                else -> true
            }
        }

    /**
     * Computed once on first access and cached, so later assignments to the var fields (names,
     * country) are not reflected. An expiry date equal to today still passes.
     */
    val isValid: Boolean by lazy {
        val isNumberValid = !number.isBlank() && numberIsValid
        isNumberValid && (
                (!latinNamesRequired || (
                        latinFirstName?.let { !it.isBlank() } == true
                        && latinLastName?.let { !it.isBlank() } == true
                        )) &&
                        (!expirationRequired || (
                                expiryDate != null && expiryDate >= LocalDate.now()
                                )) &&
                        (!DocumentType.foreign().contains(type) || country != null)
                )
    }

    /**
     * Returns the first failing check in a fixed order: number, then country for foreign types,
     * expiry presence, expiry in the past, last name and first name. A PASSPORT with a valid
     * number is VALID at once. For every other type these checks run whether or not
     * expirationRequired is set, so any non-PASSPORT document with a null expiryDate gives
     * EXPIRY_DATE_VALID.
     */
    val validDocumentType: ValidDocumentType
        get() {
            return if (number.isBlank() || !numberIsValid) ValidDocumentType.NUMBER_IS_VALID
            else if (type == DocumentType.PASSPORT) ValidDocumentType.VALID
            else if (DocumentType.foreign().contains(type) && country == null) ValidDocumentType.COUNTRY_VALID
            else if (expiryDate == null) ValidDocumentType.EXPIRY_DATE_VALID
            else if (LocalDate.now() > expiryDate) ValidDocumentType.INCORRECT_EXPIRY_DATE_VALID
            else if (latinLastName.isNullOrBlank()) ValidDocumentType.LAST_NAME_VALID
            else if(latinFirstName.isNullOrBlank()) ValidDocumentType.FIRST_NAME_VALID
            else ValidDocumentType.VALID
        }

    /**
     * Each constant carries the string resource id of the message shown for that outcome; despite
     * the suffix, every constant other than VALID names a problem.
     */
    enum class ValidDocumentType(val title: Int) {
        NUMBER_IS_VALID(R.string.message_profile_number_invalid),
        EXPIRY_DATE_VALID(R.string.message_profile_expiry_invalid),
        INCORRECT_EXPIRY_DATE_VALID(R.string.message_incorrect_profile_expiry_invalid),
        FIRST_NAME_VALID(R.string.message_profile_first_name_invalid),
        LAST_NAME_VALID(R.string.message_profile_last_name_invalid),
        COUNTRY_VALID(R.string.message_profile_country_invalid),
        OTHERS(R.string.message_profile_fields_invalid),
        VALID(R.string.ok)
    }

    /**
     * Covers the same types as latinNamesRequired: both international kinds plus every foreign
     * type.
     */
    val expirationRequired: Boolean
        get() = type == DocumentType.INTERNATIONAL_PASSPORT
                || type == DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL
                || type in DocumentType.foreign()

    val latinNamesRequired: Boolean
        get() = type == DocumentType.INTERNATIONAL_PASSPORT
                || type == DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL
                || type in DocumentType.foreign()

    // True only when both Latin names are present but blank.
    val emptyName: Boolean
        get() = latinFirstName?.isBlank() == true && latinLastName?.isBlank() == true

    /**
     * Cached on first access; true for a fresh generateEmpty draft because its number is blank and
     * both names are null.
     */
    val isEmpty: Boolean by lazy {
        number.isBlank() && latinFirstName.isNullOrBlank() && latinLastName.isNullOrBlank()
    }

}
