/*
 * Models a passenger as a mutable, parcelable record whose display names, age category and
 * validity are computed from its current fields on each read. An optional nested approval record
 * says whether approval applies. The companion factory builds a passenger from a user profile, and
 * the age enum can merge infants into children.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@Parcelize
data class Passenger(
    var id: Long,
    var passengerId: Long,
    var isActive: Boolean,
    var tripId: Long,
    var countryId: Long,
    var userFirstName: String,
    var userMiddleName: String,
    var userLastName: String,
    var userBirthDate: LocalDate?,
    var gender: Gender,
    var documents: List<Document>,
    var phoneNumber: String = "",
    var phoneCallingCode: String = "",
    var phoneCountryCode: String = "",
    var phoneFormatted: String = "",
    var selectedDocument: Document? = null,
    var alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
    var phoneNumberCorrect: Boolean = false,
    var exist: Boolean = false,
    var isUser: Boolean = false,
    val approvalDetails: PassengerApprovalDetails? = null
) : Parcelable {

    /**
     * Counts whole years from the birth date to today. A missing or future birth date gives a
     * negative count, which falls to OTHER. For example, a passenger 1 year 11 months old counts
     * as 1 and is INFANT, and one aged 12 is ADULT.
     */
    val ageCategory: Age
        get() = when (userBirthDate?.let { ChronoUnit.YEARS.between(it, LocalDate.now()) } ?: -1L) {
            in 12..Long.MAX_VALUE -> Age.ADULT
            in 2..11 -> Age.CHILD
            in 0..1 -> Age.INFANT
            else -> Age.OTHER
        }

    /**
     * Puts the last name first, and an empty middle name still leaves a trailing space.
     */
    val userFio: String
        get() = listOf(userLastName, userFirstName, userMiddleName).joinToString(" ")

    /**
     * Empty names are skipped, so the result can hold zero, one or two letters.
     */
    val userInitialsFirstLetter: String
        get() = listOfNotNull(userLastName.firstOrNull(), userFirstName.firstOrNull()).joinToString("")

    val userLastNameAndFirstName: String
        get() = listOf(userLastName, userFirstName).joinToString(" ")

    /**
     * For last name "Doe", first "John" and an empty middle name, this gives "Doe J.".
     */
    val userLastNameAndInitials: String
        get() = listOf(
            userLastName,
            listOfNotNull(
                userFirstName.firstOrNull()?.let { "$it." },
                userMiddleName.firstOrNull()?.let { "$it." }
            ).joinToString("")
        ).joinToString(" ")

    /**
     * A passenger counts as valid only once it has documents and one of them has been selected.
     */
    val isValid: Boolean
        get() = documents.isNotEmpty() && selectedDocument != null

    enum class Age {
        ADULT, CHILD, INFANT, OTHER;

        fun childIfInfant() = when (this) {
            INFANT -> CHILD
            else -> this
        }
    }

    @Parcelize
    data class PassengerApprovalDetails(
        val approvalLink: Int,
        val approvalStatus: Int,
        val approvalNeeded: Boolean,
        val isReadyToSend: Boolean
    ) : Parcelable {

        /**
         * Any single signal is enough to count as having approval.
         */
        val hasApproval: Boolean
            get() = approvalNeeded || approvalLink > 0 || approvalStatus > 0
    }

    companion object {
        /**
         * The profile id fills both id and passengerId. Documents start empty, so the result is
         * not valid until documents are added. The phone counts as correct whenever it is not
         * blank.
         */
        fun fromProfile(profile: UserProfile) = Passenger(
            id = profile.id,
            passengerId = profile.id,
            isActive = false,
            tripId = 0,
            countryId = profile.countryId,
            userFirstName = profile.firstName,
            userMiddleName = profile.middleName,
            userLastName = profile.lastName,
            userBirthDate = profile.birthDate,
            gender = profile.gender,
            documents = emptyList(),
            phoneNumber = profile.phone,
            phoneCallingCode = profile.phoneCallingCode,
            phoneCountryCode = profile.phoneCountryCode,
            phoneFormatted = profile.phoneFormatted,
            alleVoRestrictions = profile.alleVoRestrictions.orEmpty(),
            phoneNumberCorrect = profile.phone.isNotBlank(),
            isUser = profile.isUser
        )
    }
}
