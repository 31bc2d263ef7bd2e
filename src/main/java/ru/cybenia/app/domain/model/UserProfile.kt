/*
 * UserProfile holds one user's names, contact details, role flags and notification switches, plus
 * optional nested country, company, restriction, currency and manager objects, and writes itself
 * to an Android Parcel by hand. writeToParcel emits fields in a fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means editing both in step. Nullable nested objects are preceded by an int
 * flag (0 absent, 1 present), and lists by their element count. Besides transport, it offers a
 * completeness check, email format checks and name formatting helpers, and generateEmpty builds a
 * blank profile bound to a country and company.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import java.time.LocalDate
import java.time.Period

data class UserProfile(
    val id: Long,
    var countryId: Long,
    var companyId: Long,
    val username: String?,
    var firstName: String,
    var middleName: String,
    var lastName: String,
    var firstNameLatin: String,
    var lastNameLatin: String,
    var gender: Gender,
    var analyticList: List<UserAnalytic> = emptyList(),
    var userTabNum: String = "",
    var companyPosition: String = "",
    var birthDate: LocalDate?,
    var birthPlace: String,
    var email: String,
    var emailId: Int = 0,
    var emailOptional: String = "",
    var phone: String,
    var timeZone: String,
    var phoneId: Int = 0,
    var phoneFormatted: String,
    var phoneCountryCode: String,
    var phoneCallingCode: String,
    var phoneCountryId: String,
    var phoneOptional: String = "",
    var phoneOptionalCountryCode: String = "",
    var phoneOptionalCallingCode: String = "",
    var phoneOptionalFormatted: String = "",
    val companyName: String?,
    val isUser: Boolean = true,
    val isCoordinator: Boolean = false,
    val isAcceptor: Boolean = false,
    val isFinancier: Boolean = false,
    val isApproveManager: Boolean = false,
    val isReadOnly: Boolean = false,
    val role: Role,
    var showMessageNotifications: Boolean = true,
    var showStatusNotifications: Boolean = true,
    var showUpcomingTripsNotifications: Boolean = true,
    var showTimeLimitNotifications: Boolean = true,
    var showAcceptationNotifications: Boolean = true,
    val country: Country? = null,
    val company: Company? = null,
    val alleVoRestrictions: List<AlleVoRestriction>? = null,
    val language: String? = null,
    val currency: Currency? = null,
    val manager: CompanyManager? = null,
) : Parcelable {
  // Computed once, on first read, from birthDate and today's date. Changing birthDate afterwards
  // does not refresh the cached value. birthDate must be set by then, because Period.between
  // throws on a null start date. Only whole years count, so a birthday one day away still yields
  // the previous age.
  val userAge: Int
      by lazy {
        Period.between(this.birthDate, LocalDate.now()).years
      }

  // Roles are parcelled by name and restored with valueOf, so writer and reader must share the
  // same constant names.
  enum class Role{
    ADMINISTRATOR,

    MANAGER,

    MAIN_COORDINATOR_PLUS,

    MAIN_COORDINATOR,

    COORDINATOR,

    EMPLOYEE;

    companion object {
        /**
         * True only for the three coordinator levels. ADMINISTRATOR, MANAGER and EMPLOYEE all
         * return false.
         */
        fun haveAccessForArbitrary(role: Role): Boolean {
            return role in listOf(MAIN_COORDINATOR_PLUS, MAIN_COORDINATOR, COORDINATOR)
        }
    }
  }

  // A single analytic entry. Its four fields are parcelled in declaration order, and the strings
  // are asserted non-null on read.
  data class UserAnalytic(
      val analyticId: Long,
      val userId: Long,
      val analyticName: String,
      val analyticValue: String
  ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(analyticId)
      parcel.writeLong(userId)
      parcel.writeString(analyticName)
      parcel.writeString(analyticValue)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object itself is the creator; the outer createFromParcel calls it once per
     * analytic entry.
     */
    companion object CREATOR : Parcelable.Creator<UserAnalytic> {
      override fun createFromParcel(parcel: Parcel) =
          UserAnalytic(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<UserAnalytic?> =
          arrayOfNulls(size)
    }
  }

  /**
   * Validity check
   */
  fun isValid(): Boolean {
    // Returns false at the first failing check: company or country id equal to -1, any of the four
    // names blank (whitespace-only counts as blank), or no birth date. Middle name, email and
    // phone are not checked here.
    if (companyId == -1L) return false
    if (firstName.isBlank()) return false
    if (lastName.isBlank()) return false
    if (firstNameLatin.isBlank()) return false
    if (lastNameLatin.isBlank()) return false
    // A null birthDate is mapped to LocalDate.MIN, so both null and an explicit MIN are rejected
    // by this one comparison.
    if ((birthDate ?: LocalDate.MIN) == LocalDate.MIN) return false
    if (countryId == -1L) return false
    return true
  }

  // An empty optional email counts as correct; a non-empty one must match Android's EMAIL_ADDRESS
  // pattern.
  val emailOptionalCorrect
    get() = if (emailOptional.isNotEmpty()) Patterns.EMAIL_ADDRESS.matcher(emailOptional.toString()).matches()
    else true

  // Unlike the optional email, an empty required email is reported as incorrect.
  val emailCorrect
    get() = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()

  fun getLastNameAndInitials(): String {
    // Each initial is the first character plus a dot, or nothing when the name is empty. For
    // example, lastName "Stone", firstName "Mark" and an empty middleName give "Stone M.".
    val firstNameInitial = firstName.firstOrNull()?.let { "$it." } ?: ""
    val middleNameInitial = middleName.firstOrNull()?.let { "$it." } ?: ""
    // The space after lastName is always present, so with both first and middle names empty the
    // result ends in a trailing space.
    return "$lastName $firstNameInitial$middleNameInitial"
  }

  fun getProfileFio(): String {
    // An empty middleName leaves a trailing space, for example "Stone Mark ".
    return "$lastName $firstName $middleName"
  }

  // Yields at most two characters, last name first, and skips any name that is empty.
  fun getUserInitialsFirstLetter(): String =
      listOfNotNull(lastName.firstOrNull(), firstName.firstOrNull()).joinToString("")

  // Produces the same string as getProfileFio, trailing space on an empty middleName included.
  fun getFio(): String = sequenceOf(lastName, firstName, middleName).joinToString(
      " "
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeLong(countryId)
    parcel.writeLong(companyId)
    parcel.writeString(username)
    parcel.writeString(firstName)
    parcel.writeString(middleName)
    parcel.writeString(lastName)
    parcel.writeString(firstNameLatin)
    parcel.writeString(lastNameLatin)
    // Gender goes in by name and comes back through Gender.valueOf.
    parcel.writeString(gender.name)
    // The count is written first so the reader knows how many entries follow.
    parcel.writeInt(analyticList.size)
    analyticList.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeString(userTabNum)
    parcel.writeString(companyPosition)
    // A nullable LocalDate travels as a Serializable, and the reader casts it back.
    parcel.writeSerializable(birthDate)
    parcel.writeString(birthPlace)
    parcel.writeString(email)
    parcel.writeInt(emailId)
    parcel.writeString(emailOptional)
    parcel.writeString(phone)
    parcel.writeString(timeZone)
    parcel.writeInt(phoneId)
    parcel.writeString(phoneFormatted)
    parcel.writeString(phoneCountryCode)
    parcel.writeString(phoneCallingCode)
    parcel.writeString(phoneCountryId)
    parcel.writeString(phoneOptional)
    parcel.writeString(phoneOptionalCountryCode)
    parcel.writeString(phoneOptionalCallingCode)
    parcel.writeString(phoneOptionalFormatted)
    parcel.writeString(companyName)
    // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero as
    // true.
    parcel.writeInt(if (isUser) 1 else 0)
    parcel.writeInt(if (isCoordinator) 1 else 0)
    parcel.writeInt(if (isAcceptor) 1 else 0)
    parcel.writeInt(if (isFinancier) 1 else 0)
    parcel.writeInt(if (isApproveManager) 1 else 0)
    parcel.writeInt(if (isReadOnly) 1 else 0)
    parcel.writeString(role.name)
    parcel.writeInt(if (showMessageNotifications) 1 else 0)
    parcel.writeInt(if (showStatusNotifications) 1 else 0)
    parcel.writeInt(if (showUpcomingTripsNotifications) 1 else 0)
    parcel.writeInt(if (showTimeLimitNotifications) 1 else 0)
    parcel.writeInt(if (showAcceptationNotifications) 1 else 0)
    // A presence flag precedes each nullable nested object, so the reader can tell absent from
    // present without reading further.
    if (country == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      country.writeToParcel(parcel, flags)
    }
    if (company == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      company.writeToParcel(parcel, flags)
    }
    if (alleVoRestrictions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // After the presence flag comes the list size, then each restriction in turn.
      parcel.writeInt(alleVoRestrictions.size)
      alleVoRestrictions.forEach { it.writeToParcel(parcel, flags) }
    }
    // language is nullable and written directly, without a flag, because writeString accepts null.
    parcel.writeString(language)
    if (currency == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      currency.writeToParcel(parcel, flags)
    }
    if (manager == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      manager.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UserProfile> {
      // Every read below mirrors a write in writeToParcel, in the same order. A mismatch shifts
      // all later fields and corrupts or crashes the read. Non-null string fields are asserted
      // with !!.
      override fun createFromParcel(parcel: Parcel) = UserProfile(
          id = parcel.readLong(),
          countryId = parcel.readLong(),
          companyId = parcel.readLong(),
          username = parcel.readString(),
          firstName = parcel.readString()!!,
          middleName = parcel.readString()!!,
          lastName = parcel.readString()!!,
          firstNameLatin = parcel.readString()!!,
          lastNameLatin = parcel.readString()!!,
          gender = Gender.valueOf(parcel.readString()!!),
          analyticList = ArrayList<UserAnalytic>().apply {
            // Reads the count, then that many entries, through UserAnalytic's creator.
            repeat(parcel.readInt()) { _ -> this.add(UserAnalytic.CREATOR.createFromParcel(parcel)) }
          },
          userTabNum = parcel.readString()!!,
          companyPosition = parcel.readString()!!,
          birthDate = parcel.readSerializable() as LocalDate?,
          birthPlace = parcel.readString()!!,
          email = parcel.readString()!!,
          emailId = parcel.readInt(),
          emailOptional = parcel.readString()!!,
          phone = parcel.readString()!!,
          timeZone = parcel.readString()!!,
          phoneId = parcel.readInt(),
          phoneFormatted = parcel.readString()!!,
          phoneCountryCode = parcel.readString()!!,
          phoneCallingCode = parcel.readString()!!,
          phoneCountryId = parcel.readString()!!,
          phoneOptional = parcel.readString()!!,
          phoneOptionalCountryCode = parcel.readString()!!,
          phoneOptionalCallingCode = parcel.readString()!!,
          phoneOptionalFormatted = parcel.readString()!!,
          companyName = parcel.readString(),
          isUser = parcel.readInt() != 0,
          isCoordinator = parcel.readInt() != 0,
          isAcceptor = parcel.readInt() != 0,
          isFinancier = parcel.readInt() != 0,
          isApproveManager = parcel.readInt() != 0,
          isReadOnly = parcel.readInt() != 0,
          role = Role.valueOf(parcel.readString()!!),
          showMessageNotifications = parcel.readInt() != 0,
          showStatusNotifications = parcel.readInt() != 0,
          showUpcomingTripsNotifications = parcel.readInt() != 0,
          showTimeLimitNotifications = parcel.readInt() != 0,
          showAcceptationNotifications = parcel.readInt() != 0,
          country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
          company = if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
          alleVoRestrictions = if (parcel.readInt() == 0) null else ArrayList<AlleVoRestriction>().apply {
            // Runs only when the flag was 1, reading the size and then that many restrictions.
            repeat(parcel.readInt()) { _ -> this.add(AlleVoRestriction.CREATOR.createFromParcel(parcel)) }
          },
          language = parcel.readString(),
          currency = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Currency>().createFromParcel(parcel),
          manager = if (parcel.readInt() == 0) null else CompanyManager.CREATOR.createFromParcel(parcel),
      )


      // Required by Parcelable.Creator for building typed arrays; the slots start as null.
      override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    /**
     * Generate empty user.
     */
    fun generateEmpty(countryId: Long, companyId: Long) = UserProfile(
        id = 0,
        countryId = countryId,
        companyId = companyId,
        username = "",
        firstName = "",
        middleName = "",
        lastName = "",
        firstNameLatin = "",
        lastNameLatin = "",
        gender = Gender.MALE,
        analyticList = emptyList(),
        userTabNum = "",
        companyPosition = "",
        birthDate = null,
        birthPlace = "",
        email = "",
        phone = "",
        timeZone = "",
        phoneFormatted = "",
        phoneCountryCode = "",
        phoneCallingCode = "",
        phoneCountryId = "",
        companyName = "",
        role = Role.EMPLOYEE,
    )
  }
}
