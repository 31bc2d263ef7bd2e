package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * Информация о пользователе
 */
data class UserPayload(
    @SerializedName("user_id")
    val userId: Long?,

    @SerializedName("user_company_id")
    val companyId: Long?,

    @SerializedName("user_country_id")
    val countryId: Long?,

    @SerializedName("user_login")
    val username: String?,

    @SerializedName("user_first_name")
    val firstName: String?,

    @SerializedName("user_middle_name")
    val middleName: String?,

    @SerializedName("user_last_name")
    val lastName: String?,

    @SerializedName("user_first_name_lat")
    val firstNameLatin: String?,

    @SerializedName("user_last_name_lat")
    val lastNameLatin: String?,

    @SerializedName("user_email")
    val email: String?,

    @SerializedName("user_phone")
    val phone: String?,

    @SerializedName("user_formatted_phone_number")
    val phoneFormatted: String?,

    @SerializedName("user_phone_country_code")
    val phoneCountryCode: String?,

    @SerializedName("user_phone_country_calling_code")
    val phoneCallingCode: String?,

    @SerializedName("user_phone_country_id")
    val phoneCountryId: Int?,

    @SerializedName("user_time_zone")
    val timeZone: String?,

    @SerializedName("user_tab_num")
    val tabNum: String?,

    @SerializedName("user_position")
    val position: String?,

    @SerializedName("user_birthdate")
    val birthDate: String?,

    @SerializedName("user_birthplace")
    val birthPlace: String?,

    @SerializedName("user_sex")
    val sex: String?,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("user_is_coordinator")
    val isCoordinator: Boolean?,

    @SerializedName("user_is_main_manager")
    val isMainManager: Boolean?,

    @SerializedName("user_is_manager")
    val isManager: Boolean?,

    @SerializedName("user_is_main_coordinator")
    val isMainCoordinator: Boolean?,

    @SerializedName("user_is_financier")
    val isFinancier: Boolean?,

    @SerializedName("user_see_deleted")
    val seeDeleted: Boolean?,

    @SerializedName("user_is_travel_policy_acceptor")
    val isAlleVoAcceptor: Boolean?,

    @SerializedName("user_is_approve_manager")
    val isApproveManager: Boolean?,

    @SerializedName("user_locale")
    val userLocale: String?,

    @SerializedName("user_currency_id")
    val userCurrencyId: Int?,

    @SerializedName("user_currency_code")
    val userCurrencyCode: String?,


    @SerializedName("user_notif_status")
    val userNotificationsStatus: Int?,

    @SerializedName("user_notif_message")
    val userNotificationsMessage: Int?,

    @SerializedName("user_notif_upcoming_trips")
    val userNotificationsUpcomingTrips: Int?,

    @SerializedName("user_notif_time_limit")
    val userNotificationsTimeLimit: Int?,

    @SerializedName("user_notif_auth_done")
    val userNotificationsAuthDone: Int?,

    @SerializedName("user_notif_auth_request")
    val userNotificationsAuthRequest: Int?,


    val readOnly: Boolean
)
