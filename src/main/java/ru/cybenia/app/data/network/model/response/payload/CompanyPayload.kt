/*
 * Holds one company record read from a JSON network response, with Gson filling each property from
 * the key named in its SerializedName annotation. Every property is nullable, because Gson leaves
 * a property null when its key is missing or holds JSON null, so callers must handle null for any
 * field. Booleans and Ints are typed to match what the server sends and are not converted further
 * here.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * The property names sometimes differ from their keys, as alleVoMode reads
 * company_travel_policy_mode, so searching by key is more reliable than searching by name.
 * parentName is the only mutable property and the only one without an annotation, so it can be set
 * after parsing. As a data class, its equals, hashCode and copy include parentName, so changing it
 * alters equality.
 */
data class CompanyPayload(
    @SerializedName("company_id")
    val companyId: Long?,
    @SerializedName("company_name")
    val name: String?,
    @SerializedName("company_fullname")
    val fullName: String?,
    @SerializedName("company_address")
    val address: String?,
    @SerializedName("company_uraddress")
    val legalAddress: String?,
    @SerializedName("company_city")
    val city: String?,
    @SerializedName("company_financial_email")
    val financialEmail: String?,
    @SerializedName("company_phone")
    val phone: String?,
    @SerializedName("company_report_email")
    val reportEmail: String?,
    @SerializedName("company_fax")
    val fax: String?,
    @SerializedName("company_okud")
    val okud: String?,
    @SerializedName("company_inn")
    val inn: String?,
    @SerializedName("company_okonh")
    val okonh: String?,
    @SerializedName("company_kpp")
    val kpp: String?,
    @SerializedName("company_ogrn")
    val ogrn: String?,
    @SerializedName("company_financial_bank_name")
    val financialBankName: String?,
    @SerializedName("company_financial_payment_account")
    val financialPaymentAccount: String?,
    @SerializedName("company_financial_bik")
    val financialBik: String?,
    @SerializedName("company_financial_korr_account")
    val financialKorrAccount: String?,
    @SerializedName("company_leader")
    val leader: String?,
    @SerializedName("company_boss_position")
    val bossPosition: String?,
    @SerializedName("company_payment_conditions")
    val paymentConditions: String?,
    @SerializedName("company_agreement")
    val agreement: String?,
    @SerializedName("company_time_zone")
    val timeZone: String?,
    @SerializedName("company_can_create_private_orders")
    val canCreatePrivateOrders: Boolean?,
    @SerializedName("company_hotel_prebooking")
    val hotelPrebooking: Int?,
    @SerializedName("company_daily_allowance_active")
    val dailyAllowanceActive: Int?,
    @SerializedName("company_has_allevo")
    val hasAlleVo: Boolean?,
    @SerializedName("company_travel_policy_mode")
    val alleVoMode: Int?,
    @SerializedName("company_handler_manager_name")
    val managerName: String?,
    @SerializedName("company_handler_manager_email")
    val managerEmail: String?,
    @SerializedName("company_handler_manager_phone")
    val managerPhone: String?,
    @SerializedName("company_handler_manager_sex")
    val managerSex: String?,
    var parentName: String? = null
)
