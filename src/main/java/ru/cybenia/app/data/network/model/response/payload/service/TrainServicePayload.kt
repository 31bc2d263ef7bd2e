/*
 * Holds one train service record decoded from a network response, with its booking identifiers,
 * route and timing, costs and fees, carriage class, current status, approval and acceptance data,
 * available actions and an optional list of restrictions. Gson fills each property from the JSON
 * key named in its SerializedName annotation, so the Kotlin property names can differ from the
 * wire names. Nested lists are decoded into their own payload types,
 * ServiceAcceptationGroupPayload, ServiceActionPayload and AlleVoRestrictionPayload. The class
 * only carries data and has no behaviour of its own.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

/**
 * The alleVo property has no annotation, so Gson reads it from the JSON key "alleVo" itself. Only
 * isArbitrary and alleVo are declared nullable. However, Gson sets fields by reflection rather
 * than through this constructor, so a key missing from the response leaves a non-null String or
 * List property holding null and a numeric property holding zero, instead of failing at parse
 * time. Dates, time limits and cancel dates stay raw strings here, and status and approval fields
 * stay raw integers.
 */
data class TrainServicePayload(
        @SerializedName("train_ufs_service_id")
        val trainServiceId: Long,

        @SerializedName("service_id")
        val serviceId: Long,

        @SerializedName("train_ufs_service_order_id")
        val orderId: Long,

        @SerializedName("train_ufs_service_variant_id")
        val variantId: Long,

        @SerializedName("train_ufs_service_date")
        val date: String,

        @SerializedName("train_ufs_service_route")
        val route: String,

        @SerializedName("train_ufs_service_pnr")
        val pnr: String,

        @SerializedName("train_ufs_service_ext_order_id")
        val extOrderId: String,

        @SerializedName("train_ufs_service_timelimit")
        val timeLimit: String,

        @SerializedName("train_ufs_service_totalcost")
        val serviceTotalCost: Double,

        @SerializedName("train_ufs_service_fee")
        val fee: Double,

        @SerializedName("train_ufs_service_return_fee")
        val returnFee: Double,

        @SerializedName("train_ufs_service_penalty")
        val penalty: Double,

        @SerializedName("train_ufs_service_class")
        val serviceClass: String,

        @SerializedName("real_class_type")
        val realClassType: String,

        @SerializedName("train_ufs_service_subclass")
        val serviceSubclass: String,

        @SerializedName("train_ufs_service_car")
        val car: Int,

        @SerializedName("service_current_status")
        val status: Int,

        @SerializedName("lastCancelDate")
        val lastCancelDate: String,

        @SerializedName("train_ufs_service_is_arbitrary")
        val isArbitrary: Int?,

        @SerializedName("train_ufs_result_from")
        val fromNotLocalized: String,

        @SerializedName("train_ufs_result_to")
        val toNotLocalized: String,

        @SerializedName("global_start")
        val from: String,

        @SerializedName("global_end")
        val to: String,

        @SerializedName("train_ufs_result_departure_date")
        val departureDate: String,

        @SerializedName("train_ufs_result_arrival_date")
        val arrivalDate: String,

        @SerializedName("train_ufs_result_elapsed")
        val timeElapsed: Long,

        @SerializedName("train_ufs_result_brand")
        val brand: String,

        @SerializedName("train_ufs_result_train_code")
        val trainCode: String,

        @SerializedName("train_ufs_result_category")
        val category: String,

        @SerializedName("service_accept")
        val serviceAccept: Int,

        @SerializedName("service_approval_status")
        val serviceApprovalStatus: Int,

        @SerializedName("service_init_accept")
        val serviceAcceptInitiatorId: Long,

        @SerializedName("service_acceptor_id")
        val acceptorId: Long,

        @SerializedName("acceptationGroup")
        val acceptationGroup: List<ServiceAcceptationGroupPayload>,

        @SerializedName("service_actions")
        val actions: List<ServiceActionPayload>,

        val alleVo: List<AlleVoRestrictionPayload>?

)
