/*
 * Response payload that Gson fills from JSON, listing policy exceptions found for one variant and
 * user. SerializedName maps snake_case keys onto camelCase fields, and unannotated fields such as
 * exceptions, result and message are read under their own names. Each PolicyException links a
 * block and its violation code to a rule and its setting code, alongside a result flag and a
 * message.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

data class AlleVoRestrictionPayload(
    @SerializedName("variant_id")
    val variantId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String,
    val exceptions: List<PolicyException>
) {
    /**
     * One exception entry; reasonCode is its only nullable field, and blockNotStrict arrives as an
     * Int rather than a Boolean.
     */
    data class PolicyException(
        val result: Boolean,
        @SerializedName("tp_id")
        val id: Long,
        @SerializedName("tp_name")
        val name: String,
        @SerializedName("tp_block_id")
        val blockId: Long,
        @SerializedName("tp_block_code")
        val blockCode: String,
        @SerializedName("tp_block_violation_code")
        val violationCode: Int,
        @SerializedName("tp_block_violation_code_value")
        val violationCodeValue: String,
        @SerializedName("tp_block_violation_code_name")
        val violationCodeName: String,
        @SerializedName("tp_rule_id")
        val ruleId: Long,
        @SerializedName("tp_rule_code")
        val ruleCode: String,
        @SerializedName("tp_rule_setting_code")
        val ruleSettingCode: String,
        val message: String,
        @SerializedName("reason_code")
        val reasonCode: Int?,
        @SerializedName("tp_block_not_strict")
        val blockNotStrict: Int
    )
}
