package app.mapper

import app.flow.isOne
import app.flow.nullIfBlank
import app.update.parseLocalDate
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.CountWaitingMessagesResponse
import ru.cybenia.app.data.network.model.response.GetCompanyTripExpenseResponse
import ru.cybenia.app.data.network.model.response.TripResponse
import ru.cybenia.app.data.network.model.response.UserProfileResponse
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.data.network.model.response.payload.UserPayload
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.TripPlace
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.domain.model.support.WaitingMessages
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

/**
 * These stateless mappers turn nullable network payloads into domain models. Missing ids become
 * 0L, missing text becomes "", and missing flags become false. Only a few fields, such as
 * companyName, locale and birthDate, are left nullable.
 */
object ResponseMappers {

    /**
     * This builds a UserProfile from the full profile response. Unlike UserPayloadMapper, it also
     * fills analytics, tabNumber and the additional contact fields.
     */
    object UserProfileMapper : Mapper<UserProfileResponse.Result, UserProfile> {

        override fun invoke(userProfileResponse: UserProfileResponse.Result): UserProfile {
            val user = userProfileResponse.user
            // Only the first contact of type 0 feeds the additional mobile fields, and only the
            // first of type 1 feeds the additional phone fields. Any later contacts of the same
            // type are dropped. A null contact list leaves both lookups null, so their ids fall
            // back to 0 and their values to "".
            val additionalMobile = userProfileResponse.userAdditionalContacts
                ?.firstOrNull { it.contactType == 0 }
            val additionalPhone = userProfileResponse.userAdditionalContacts
                ?.firstOrNull { it.contactType == 1 }

            return UserProfile(
                id = user.userId ?: 0L,
                companyId = user.companyId ?: 0L,
                countryId = user.countryId ?: 0L,
                email = user.username.orEmpty(),
                firstName = user.firstName.orEmpty(),
                middleName = user.middleName.orEmpty(),
                lastName = user.lastName.orEmpty(),
                lastNameLatin = user.lastNameLatin.orEmpty(),
                firstNameLatin = user.firstNameLatin.orEmpty(),
                gender = Gender[user.sex ?: "M"],
                analytics = userProfileResponse.analytics.map(
                    ResponseMappers.UserAnalyticMapper::invoke
                ),
                tabNumber = user.tabNum.orEmpty(),
                jobTitle = user.position.orEmpty(),
                birthDate = user.birthDate?.let { parseLocalDate(it, useZoneConvert = false) },
                birthPlace = user.birthPlace.orEmpty(),
                mainEmail = user.email.orEmpty(),
                additionalMobilePhoneId = additionalMobile?.contactId ?: 0,
                additionalMobilePhone = additionalMobile?.contactValue.orEmpty(),
                mainMobilePhone = user.phone.orEmpty(),
                mobilePhoneTimeZone = user.timeZone.orEmpty(),
                additionalPhoneId = additionalPhone?.contactId ?: 0,
                mainPhone = user.phoneFormatted.orEmpty(),
                mainCountryTelCode = user.phoneCountryCode.orEmpty(),
                mainCountryCallingCode = user.phoneCallingCode.orEmpty(),
                mainCountryId = user.phoneCountryId.toString(),
                additionalPhone = additionalPhone?.contactValue.orEmpty(),
                additionalMobileCountryTelCode = additionalPhone?.phoneCountryCode ?: "RU",
                additionalMobileCountryCallingCode = additionalPhone
                    ?.phoneCountryCallingCode
                    .orEmpty(),
                additionalMobileCountryId = additionalPhone?.phoneFormatted.orEmpty(),
                companyName = user.companyName,
                isActive = user.isCoordinator != true,
                isCoordinator = user.isCoordinator == true,
                canAcceptAlleVo = user.isAlleVoAcceptor ?: false,
                canManage = user.isFinancier == true,
                canApproveEmployees = user.isApproveManager ?: false,
                isOnlyView = user.readOnly,
                role = user.asRole(),
                useNotificationMessage = user.userNotificationsMessage.isOne(),
                useNotificationStatus = user.userNotificationsStatus.isOne(),
                useNotificationUpcomingTrips = user.userNotificationsUpcomingTrips.isOne(),
                useNotificationTimeLimit = user.userNotificationsTimeLimit.isOne(),
                useNotificationPush = user.userNotificationsAuthDone
                    .isOne() == user.userNotificationsAuthRequest.isOne(),
                locale = user.userLocale?.split("_")?.first(),
                currency = Currency(
                    id = user.userCurrencyId ?: 0,
                    title = user.userCurrencyCode.orEmpty(),
                    0,
                    "",
                    "",
                )
            )
        }
    }

    /**
     * This maps the bare user payload. Analytics, tabNumber and the additional contact fields are
     * not set here. For Boolean?, `== true` and `?: false` give the same result, so the flags
     * match UserProfileMapper.
     */
    object UserPayloadMapper : Mapper<UserPayload, UserProfile> {

        override fun invoke(user: UserPayload): UserProfile {
            return UserProfile(
                id = user.userId ?: 0L,
                companyId = user.companyId ?: 0L,
                countryId = user.countryId ?: 0L,
                email = user.username.orEmpty(),
                firstName = user.firstName.orEmpty(),
                middleName = user.middleName.orEmpty(),
                lastName = user.lastName.orEmpty(),
                firstNameLatin = user.firstNameLatin.orEmpty(),
                lastNameLatin = user.lastNameLatin.orEmpty(),
                gender = Gender[(user.sex ?: "M")],
                jobTitle = user.position.orEmpty(),
                birthDate = user.birthDate?.let { parseLocalDate(it, useZoneConvert = false) },
                birthPlace = user.birthPlace.orEmpty(),
                mainEmail = user.email.orEmpty(),
                mainMobilePhone = user.phone.orEmpty(),
                mobilePhoneTimeZone = user.timeZone.orEmpty(),
                mainPhone = user.phoneFormatted.orEmpty(),
                mainCountryTelCode = user.phoneCountryCode.orEmpty(),
                mainCountryCallingCode = user.phoneCallingCode.orEmpty(),
                mainCountryId = user.phoneCountryId.toString(),
                companyName = user.companyName,
                isActive = user.isCoordinator != true,
                isCoordinator = user.isCoordinator == true,
                canAcceptAlleVo = user.isAlleVoAcceptor == true,
                canManage = user.isFinancier == true,
                canApproveEmployees = user.isApproveManager == true,
                isOnlyView = user.readOnly,
                role = user.asRole(),
                useNotificationMessage = user.userNotificationsMessage.isOne(),
                useNotificationStatus = user.userNotificationsStatus.isOne(),
                useNotificationUpcomingTrips = user.userNotificationsUpcomingTrips.isOne(),
                useNotificationTimeLimit = user.userNotificationsTimeLimit.isOne(),
                useNotificationPush = user.userNotificationsAuthDone.isOne() ==
                    user.userNotificationsAuthRequest.isOne(),
                locale = user.userLocale?.split("_")?.first(),
                currency = Currency(
                    id = user.userCurrencyId ?: 0,
                    title = user.userCurrencyCode.orEmpty(),
                    0,
                    "",
                    ""
                )
            )
        }
    }

    object UserAnalyticMapper :
        Mapper<UserProfileResponse.Result.CompanyAnalyticPayload, UserProfile.UserAnalytic> {

        override fun invoke(
            companyAnalyticPayload: UserProfileResponse.Result.CompanyAnalyticPayload
        ): UserProfile.UserAnalytic {
            return UserProfile.UserAnalytic(
                id = companyAnalyticPayload.id ?: 0L,
                employeeId = companyAnalyticPayload.userId ?: 0L,
                name = companyAnalyticPayload.name.orEmpty(),
                value = companyAnalyticPayload.value.orEmpty()
            )
        }
    }

    /**
     * A null alleVoMode is looked up as 0. The manager's name, email and phone are passed
     * through unchanged, so they may be null.
     */
    object CompanyMapper : Mapper<CompanyPayload, Company> {

        override fun invoke(companyPayload: CompanyPayload): Company {
            return Company(
                id = companyPayload.companyId ?: 0L,
                name = companyPayload.name.orEmpty(),
                fullName = companyPayload.fullName.orEmpty(),
                address = companyPayload.address.orEmpty(),
                legalAddress = companyPayload.legalAddress.orEmpty(),
                city = companyPayload.city.orEmpty(),
                financialEmail = companyPayload.financialEmail.orEmpty(),
                phone = companyPayload.phone.orEmpty(),
                reportEmail = companyPayload.reportEmail.orEmpty(),
                fax = companyPayload.fax.orEmpty(),
                okud = companyPayload.okud.orEmpty(),
                inn = companyPayload.inn.orEmpty(),
                okonh = companyPayload.okonh.orEmpty(),
                kpp = companyPayload.kpp.orEmpty(),
                ogrn = companyPayload.ogrn.orEmpty(),
                financialBankName = companyPayload.financialBankName.orEmpty(),
                financialPaymentAccount = companyPayload.financialPaymentAccount.orEmpty(),
                financialBik = companyPayload.financialBik.orEmpty(),
                financialKorrAccount = companyPayload.financialKorrAccount.orEmpty(),
                leader = companyPayload.leader.orEmpty(),
                leaderPosition = companyPayload.bossPosition.orEmpty(),
                paymentConditions = companyPayload.paymentConditions.orEmpty(),
                agreementNumber = companyPayload.agreement.orEmpty(),
                canCreatePrivateOrders = companyPayload.canCreatePrivateOrders ?: false,
                canPrebookHotel = companyPayload.hotelPrebooking.isOne(),
                hasAlleVo = companyPayload.hasAlleVo ?: false,
                alleVoMode = CompanyAlleVoType[companyPayload.alleVoMode ?: 0],
                companyManager = CompanyManager(
                    name = companyPayload.managerName,
                    email = companyPayload.managerEmail,
                    phone = companyPayload.managerPhone,
                    gender = Gender[companyPayload.managerSex.orEmpty()],
                ),
                parentName = companyPayload.parentName,
                isDailyAllowanceActive = companyPayload.dailyAllowanceActive.isOne(),
            )
        }
    }

    /**
     * The payload's value field becomes the expense name.
     */
    object CompanyTripExpenseMapper :
        Mapper<GetCompanyTripExpenseResponse.CompanyTripExpensePayload, CompanyTripExpense> {

        override fun invoke(
            companyTripExpensePayload: GetCompanyTripExpenseResponse.CompanyTripExpensePayload
        ): CompanyTripExpense {
            return CompanyTripExpense(
                id = companyTripExpensePayload.id ?: 0L,
                name = companyTripExpensePayload.value.orEmpty(),
            )
        }
    }

    object TripFileMapper : Mapper<TripResponse.TripFilePayload, TripFile> {

        override fun invoke(tripFilePayload: TripResponse.TripFilePayload): TripFile {
            return TripFile(
                id = tripFilePayload.id ?: 0L,
                date = tripFilePayload.date?.let {
                    parseLocalDateTime(it, useZoneConvert = false)
                } ?: LocalDateTime.MIN,
                extension = tripFilePayload.type.orEmpty(),
                name = tripFilePayload.name.orEmpty(),
                content = tripFilePayload.fileContent.orEmpty().toByteArray(
                    charset = Charsets.UTF_8
                )
            )
        }
    }

    object TripPlaceMapper : Mapper<TripResponse.TripPlacePayload, TripPlace> {

        override fun invoke(tripPlacePayload: TripResponse.TripPlacePayload): TripPlace {
            return TripPlace(
                id = tripPlacePayload.id ?: 0L,
                tripId = tripPlacePayload.tripId ?: 0L,
                startDate = tripPlacePayload.startDate
                    ?.nullIfBlank()
                    ?.let { parseLocalDateTime(it, useZoneConvert = false) },
                endDate = tripPlacePayload.endDate
                    ?.nullIfBlank()
                    ?.let { parseLocalDateTime(it, useZoneConvert = false) },
                destinationCityId = tripPlacePayload.destinationCityId ?: 0L,
                destinationCityName = tripPlacePayload.destinationCityName.orEmpty(),
                destinationCountryCode = tripPlacePayload.destinationCountryCode.orEmpty(),
                destinationOrganisationCity = tripPlacePayload.destinationOrganisation.orEmpty(),
                tripPurpose = tripPlacePayload.tripPurpose.orEmpty()
            )
        }
    }

    /**
     * A missing result object yields zero for both counts rather than null.
     */
    object WaitingMessagesMapper : Mapper<CountWaitingMessagesResponse, WaitingMessages> {

        override fun invoke(countWaitingMessagesResponse: CountWaitingMessagesResponse): WaitingMessages {
            return WaitingMessages(
                countWaitingMy = countWaitingMessagesResponse.result?.countWaitingMy ?: 0,
                countWaitingAll = countWaitingMessagesResponse.result?.countWaitingAll ?: 0
            )
        }
    }
}
