/*
 * Holds an order's approval scheme as received from the server: the scheme's identity and company,
 * the overall approval process, and a list of steps, each holding its approvers with their own
 * status record and user data. Gson fills these classes; annotated fields are read from the
 * snake_case keys they name, and the others from keys matching the property names.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

data class AcceptationSchemePayload(
    val orderApprovalSteps: List<Step>,
    val orderApprovalProcess: Process,
    val userCanApprove: Boolean,
    val schemeApprovalStatus: Int,
    @SerializedName("approval_scheme_id")
    val approvalSchemeId: Long,
    @SerializedName("approval_scheme_name")
    val approvalSchemeName: String,
    @SerializedName("approval_scheme_company_id")
    val approvalSchemeCompanyId: Long
) {
    /**
     * One stage of the scheme; approveType is nullable, so the key may be null or missing.
     */
    data class Step(
        @SerializedName("as_step_id")
        val id: Long,
        @SerializedName("as_step_scheme_id")
        val schemeId: Long,
        @SerializedName("as_step_approve_type")
        val approveType: Int?,
        val orderStepApprovers: List<Approver>,
        val orderStepStatus: Int,
        val orderStepIsActive: Boolean
    )

    /**
     * Pairs an approver's decision record with that user's profile payload.
     */
    data class Approver(
        val approvalStatus: ApprovalStatus,
        val user: UserPayload
    )

    data class ApprovalStatus(
        @SerializedName("approval_status_id")
        val id: Long,
        @SerializedName("approval_status_approver_id")
        val approverId: Long,
        @SerializedName("approval_status_user_id")
        val approverUserId: Long,
        @SerializedName("approval_status_process_id")
        val processId: Long,
        @SerializedName("approval_status_status")
        val status: Int,
        @SerializedName("approval_status_comment")
        val comment: String?
    )

    /**
     * timeLimit stays the raw server string; nothing here parses it into a time.
     */
    data class Process(
        @SerializedName("approval_process_id")
        val id: Long,
        @SerializedName("approval_process_status")
        val status: Int,
        @SerializedName("approval_process_initiator")
        val initiatorId: Long,
        @SerializedName("approval_process_timelimit")
        val timeLimit: String
    )
}
