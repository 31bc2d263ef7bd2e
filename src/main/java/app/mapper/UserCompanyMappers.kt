/*
 * Turns the user and company payloads from the network into the domain UserProfile and Company.
 * Missing ids become 0, missing text becomes empty and missing flags become false. The user's role
 * is derived from its flags by asRole. Gender and AlleVo mode codes are looked up among the enum
 * constants, with fallbacks for codes that match nothing. AuthMappers hands both mappers out as
 * plain functions, together with a ResetPasswordMapper instance.
 */
package app.mapper

import app.flow.isOne
import app.update.parseLocalDate
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.data.network.model.response.payload.UserPayload
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType
import ru.cybenia.app.domain.model.currency.Currency

/**
 * Because a Mapper is itself a function type, a mapper object can be assigned where a plain (I) ->
 * O is expected, as AuthMappers does, without wrapping.
 */
interface Mapper<I, O> : (I) -> O

/** Gender.Companion.get and CompanyAlleVoType.Companion.get, which Kotlin cannot reach on these Java enums. */
private fun genderOf(code: String) = Gender.values().firstOrNull { it.code == code } ?: Gender.MALE
/**
 * Each call scans the enum's values in order. A code that no constant carries yields NONE, and
 * genderOf likewise falls back to MALE.
 */
private fun alleVoTypeOf(code: Int) = CompanyAlleVoType.values().firstOrNull { it.code == code } ?: CompanyAlleVoType.NONE

/**
 * The first flag that is true wins, and a null flag counts as false. A user flagged as both
 * manager and main coordinator is MANAGER, and a user with no flags set is EMPLOYEE.
 */
fun UserPayload.asRole(): UserProfile.Role = when {
    isMainManager == true -> UserProfile.Role.ADMINISTRATOR
    isManager == true -> UserProfile.Role.MANAGER
    // This check must stay above the plain main-coordinator check. A main coordinator who is also
    // a financier would otherwise stop at MAIN_COORDINATOR, and MAIN_COORDINATOR_PLUS could never
    // be reached.
    isMainCoordinator == true && isFinancier == true -> UserProfile.Role.MAIN_COORDINATOR_PLUS
    isMainCoordinator == true -> UserProfile.Role.MAIN_COORDINATOR
    isCoordinator == true -> UserProfile.Role.COORDINATOR
    else -> UserProfile.Role.EMPLOYEE
}

/** The members AuthGatewayImpl calls. */
internal object AuthMappers {
    /**
     * Typed as a function, so callers see only the mapping and not the mapper object.
     */
    val userProfileMapper: (UserPayload) -> UserProfile = UserPayloadMapper
    val companyMapper: (CompanyPayload) -> Company = CompanyMapper
    val resetPasswordMapper = ResetPasswordMapper()
}

    object UserPayloadMapper : Mapper<UserPayload, UserProfile> {

        /**
         * A missing sex is read as "M", so it maps to MALE. An unmatched code also gives MALE. An
         * absent birthDate stays null, and a present one is parsed without zone conversion. isUser
         * is the negation of isCoordinator, so a null coordinator flag makes the profile a user.
         * Acceptation notifications are on only when both the auth-done and auth-request flags are
         * one. The language is the locale's part before the first underscore: "ru_RU" gives "ru",
         * a locale without an underscore is kept whole, and a null locale stays null. Only the
         * currency's id and code come from the payload; its other three fields are fixed at 0 and
         * empty text.
         */
        override fun invoke(user: UserPayload): UserProfile {
            return UserProfile(
                id = user.userId ?: 0L,
                companyId = user.companyId ?: 0L,
                countryId = user.countryId ?: 0L,
                username = user.username.orEmpty(),
                firstName = user.firstName.orEmpty(),
                middleName = user.middleName.orEmpty(),
                lastName = user.lastName.orEmpty(),
                firstNameLatin = user.firstNameLatin.orEmpty(),
                lastNameLatin = user.lastNameLatin.orEmpty(),
                gender = genderOf((user.sex ?: "M")),
                companyPosition = user.position.orEmpty(),
                birthDate = user.birthDate?.let { parseLocalDate(it, useZoneConvert = false) },
                birthPlace = user.birthPlace.orEmpty(),
                email = user.email.orEmpty(),
                phone = user.phone.orEmpty(),
                timeZone = user.timeZone.orEmpty(),
                phoneFormatted = user.phoneFormatted.orEmpty(),
                phoneCountryCode = user.phoneCountryCode.orEmpty(),
                phoneCallingCode = user.phoneCallingCode.orEmpty(),
                phoneCountryId = user.phoneCountryId.toString(),
                companyName = user.companyName,
                isUser = user.isCoordinator != true,
                isCoordinator = user.isCoordinator == true,
                isAcceptor = user.isAlleVoAcceptor == true,
                isFinancier = user.isFinancier == true,
                isApproveManager = user.isApproveManager == true,
                isReadOnly = user.readOnly,
                role = user.asRole(),
                showMessageNotifications = user.userNotificationsMessage.isOne(),
                showStatusNotifications = user.userNotificationsStatus.isOne(),
                showUpcomingTripsNotifications = user.userNotificationsUpcomingTrips.isOne(),
                showTimeLimitNotifications = user.userNotificationsTimeLimit.isOne(),
                showAcceptationNotifications = user.userNotificationsAuthDone.isOne() &&
                    user.userNotificationsAuthRequest.isOne(),
                language = user.userLocale?.split("_")?.first(),
                currency = Currency(
                    id = user.userCurrencyId ?: 0,
                    code = user.userCurrencyCode.orEmpty(),
                    0,
                    "",
                    ""
                )
            )
        }
    }

    /**
     * A null alleVoMode is looked up as 0. The manager's name, email and phone are passed
     * through unchanged, so they may be null.
     */
    object CompanyMapper : Mapper<CompanyPayload, Company> {

        /**
         * Null booleans become false. hotelPrebooking and dailyAllowanceActive count as on only
         * when isOne holds. A null managerSex is looked up as empty text, rather than as "M" as
         * the user mapper does. parentName is passed through and may be null.
         */
        override fun invoke(companyPayload: CompanyPayload): Company {
            return Company(
                id = companyPayload.companyId ?: 0L,
                name = companyPayload.name.orEmpty(),
                fullName = companyPayload.fullName.orEmpty(),
                address = companyPayload.address.orEmpty(),
                legalAddress = companyPayload.legalAddress.orEmpty(),
                cityName = companyPayload.city.orEmpty(),
                financialEmail = companyPayload.financialEmail.orEmpty(),
                phone = companyPayload.phone.orEmpty(),
                reportEmail = companyPayload.reportEmail.orEmpty(),
                fax = companyPayload.fax.orEmpty(),
                okud = companyPayload.okud.orEmpty(),
                inn = companyPayload.inn.orEmpty(),
                okonh = companyPayload.okonh.orEmpty(),
                kpp = companyPayload.kpp.orEmpty(),
                ogrn = companyPayload.ogrn.orEmpty(),
                bankName = companyPayload.financialBankName.orEmpty(),
                bankAccount = companyPayload.financialPaymentAccount.orEmpty(),
                bankBik = companyPayload.financialBik.orEmpty(),
                bankCorrAccount = companyPayload.financialKorrAccount.orEmpty(),
                leader = companyPayload.leader.orEmpty(),
                leaderPosition = companyPayload.bossPosition.orEmpty(),
                paymentConditions = companyPayload.paymentConditions.orEmpty(),
                agreement = companyPayload.agreement.orEmpty(),
                canCreatePrivateOrders = companyPayload.canCreatePrivateOrders ?: false,
                hotelPreBooking = companyPayload.hotelPrebooking.isOne(),
                hasAlleVo = companyPayload.hasAlleVo ?: false,
                alleVoMode = alleVoTypeOf(companyPayload.alleVoMode ?: 0),
                manager = CompanyManager(
                    name = companyPayload.managerName,
                    email = companyPayload.managerEmail,
                    phone = companyPayload.managerPhone,
                    gender = genderOf(companyPayload.managerSex.orEmpty()),
                ),
                parentName = companyPayload.parentName,
                dailyAllowanceActive = companyPayload.dailyAllowanceActive.isOne(),
            )
        }
    }
