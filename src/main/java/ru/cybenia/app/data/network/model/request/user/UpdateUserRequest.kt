/*
 * Describes the body of a "setUser" request: a session id plus a user record and its additional
 * contacts, nested as Params inside the request. Gson @SerializedName annotations map the Kotlin
 * property names to the snake_case keys written to JSON.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    override val params: Params
) : BaseRequest() {

    /**
     * Fixed for every instance and not a constructor argument, so copy() cannot change it.
     */
    override val method: String = "setUser"

    data class Params(
        override val sessionId: String,
        val user: UserPayloadParams,
        val contacts: ContactPayloadParams
    ) : RequestParams

    /**
     * A caller that leaves out the four mail and active flags sends them as false.
     */
    data class UserPayloadParams(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("user_company_id")
        val company: Long,
        @SerializedName("user_country_id")
        val countryId: Long,
        @SerializedName("user_first_name")
        val firstName: String,
        @SerializedName("user_middle_name")
        val middleName: String,
        @SerializedName("user_last_name")
        val lastName: String,
        @SerializedName("user_first_name_lat")
        val firstNameLat: String,
        @SerializedName("user_last_name_lat")
        val lastNameLat: String,
        @SerializedName("user_birthdate")
        val birthday: String,
        @SerializedName("user_birthplace")
        val birthplace: String,
        @SerializedName("user_sex")
        val sex: String,
        @SerializedName("user_tab_num")
        val tabNum: String,
        @SerializedName("user_position")
        val companyPosition: String,
        @SerializedName("user_phone")
        val phone: String,
        @SerializedName("user_email")
        val email: String,
        @SerializedName("user_mailmy")
        val mailMy: Boolean = false,
        @SerializedName("user_mailstatus")
        val mailStatus: Boolean = false,
        @SerializedName("user_mailmsg")
        val mailMsg: Boolean = false,
        @SerializedName("user_active")
        val userActive: Boolean = false
    )

    /**
     * The whole list goes under one key; an empty list is still written as an empty array.
     */
    data class ContactPayloadParams(
        @SerializedName("useradditionalcontacts")
        val userAdditionalContacts: List<UserAdditionalContactsPayload>
    )

    /**
     * Only markToDelete is non-nullable, so it is always written; Gson by default leaves out null
     * fields, so missing ids, type or value are omitted from the JSON.
     */
    data class UserAdditionalContactsPayload(
        @SerializedName("user_additional_contact_user_id")
        val userId: Long?,
        @SerializedName("user_additional_contact_id")
        val contactId: Int?,
        @SerializedName("user_additional_contact_type")
        val contactType: Int?,
        @SerializedName("user_additional_contact_value")
        val contactValue: String?,
        @SerializedName("user_additional_contact_mark_to_delete")
        val markToDelete: Int
    )
}
