package ru.cybenia.app.domain.model.variant.avia

import android.net.Uri
import java.math.BigDecimal
import java.util.Date
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

/**
 * Fare information of a flight variant.
 */
data class AviaFare(
    /**
     * Variant id
     */
    val variantId: Long,

    /**
     * GDS code
     */
    val gds: String,

    /**
     * Carrier code
     */
    val carrier: String,
    /**
     * Carrier name
     */
    val carrierName: String,

    /**
     * Total Fare
     */
    val total: BigDecimal,

    /**
     * fee
     */
    val fee: BigDecimal,

    /**
     * return fee
     */
    val returnFee: BigDecimal,

    /**
     * cost of the ticket
     */
    val fare: BigDecimal,

    /**
     * taxes
     */
    val tax: BigDecimal,

    /**
     * price list
     */
    val prices: List<BigDecimal>,

    /**
     * commission
     */
    val commission: BigDecimal,


    /**
     * adult fare
     */
    val adtFare: BigDecimal,


    /**
     * adult Tax
     */
    val adtTax: BigDecimal,

    /**
     * total for an adult
     */
    val adtTotal: BigDecimal,

    /**
     * child fare (CHD)
     */
    val chdFare: BigDecimal,

    /**
     * child tax (CHD)
     */
    val chdTax: BigDecimal,


    /**
     * total for a child (CHD)
     */
    val chdTotal: BigDecimal,


    /**
     * child fare (CNN)
     */
    val cnnFare: BigDecimal,

    /**
     * child tax (CNN)
     */
    val cnnTax: BigDecimal,


    /**
     * total for a child (CNN)
     */
    val cnnTotal: BigDecimal,

    /**
     * infant fare
     */
    val infFare: BigDecimal,

    /**
     * infant tax
     */
    val infTax: BigDecimal,

    /**
     * infant total
     */
    val infTotal: BigDecimal,

    /**
     * last ticketing date
     */
    val lastTicketDate: Date,

    /**
     * non-refundable fare
     */
    val isNonRefundable: Boolean,

    /**
     * Round trip fare is built from one-way fares
     */
    val rtFromOw: Boolean,

    /**
     * Whether a branded fare is present
     */
    val hasBrandedFare: Boolean,
    /**
     * Brand identifier
     */
    val brandId: String,
    /**
     * Brand name
     */
    val brandName: String,

    /**
     * name of the fare group
     */
    val brandFareBrand: String?,
    /**
     * The name of the tariff
     */
    val brandFareName: String?,
    /**
     * can it be returned?
     */
    val brandFareIsRefundableString: String?,
    /**
     * Can it be exchanged?
     */
    val brandFareIsExchangeableString: String?,
    /**
     * Loyalty program points
     */
    val brandFareMilesString: String?,
    /**
     * URL of the fare rules
     */
    val brandFareRulesUrl: Uri?,


    /**
     * Does it have baggage?
     */
    val hasLuggage: Boolean,

    /**
     * discount id
     */
    val discountId: Long,

    /**
     * price of the cheapest baggage to add
     */
    val minLuggagePrice: BigDecimal,

    /**
     * price of the cheapest refund
     */
    val minRefundPrice: BigDecimal,

    /**
     * baggage weight limit for the ADT tariff group
     */
    val weightLimitAdt: String?,

    /**
     * baggage weight limit for the CNN tariff group
     */
    val weightLimitCnn: String?,

    /**
     * baggage weight limit for the INF tariff group
     */
    val weightLimitInf: String?,

    /**
     * checked baggage for the ADT tariff group
     */
    val baggageAdt: Baggage?,

    /**
     * hand luggage for the ADT tariff group
     */
    val handBaggageAdt: HandBaggage?,

    /**
     * Travel policy restrictions
     */
    val alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
) {

    /**
     * Same fields and formatting as HandBaggage, but a separate type, so a change here does not
     * carry over to it.
     */
    data class Baggage(
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
        val description: String,
        val isAllowed: Boolean
    ) {
        /**
         * A unit that is empty or only whitespace means the weight is shown as a bare number.
         */
        val haveWeightUnit get() = !weightUnit.isBlank()
        /**
         * Weight 23 with unit "kg" gives "23 kg"; with a blank unit it gives "23".
         */
        val getWeight get() = if (haveWeightUnit) "$weight $weightUnit" else weight.toString()
    }

    data class HandBaggage(
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
        val description: String,
        val isAllowed: Boolean
    ) {
        val haveWeightUnit get() = !weightUnit.isBlank()
        /**
         * Weight 7 with unit "kg" gives "7 kg"; with a blank unit it gives "7".
         */
        val getWeight get() = if (haveWeightUnit) "$weight $weightUnit" else weight.toString()
    }

    /**
     * Is it a corporate tariff?
     */
    val isCorporate get() = discountId != 0L

    /**
     * Only the ADT limit is checked here, unlike hasLuggageActual. A whitespace-only limit counts
     * as no limit.
     */
    val hasWeightLimit: Boolean get() = weightLimitAdt != null && !weightLimitAdt.isBlank()
    /**
     * Does the ticket actually have baggage?
     * True when the leading numbers of the weight limits add up to more than zero.
     */
    val hasLuggageActual: Boolean by lazy {
        // Computed once per instance on first access. For example, limits "20kg", "10" and null
        // give 20 + 10 + 0 = 30, which is true; "0PC", "0" and null give 0, which is false.
        listOf(
            weightLimitAdt,
            weightLimitCnn,
            weightLimitInf
        ).map {
            // Only digits at the very start count: "20 kg" gives 20, while "kg 20", an empty
            // string or a null limit gives 0.
            val weightLimit = if (it != null) Regex("^\\d+").find(it)?.value else null
            // toIntOrNull returns null when the leading digits do not fit in an Int, so such a
            // limit counts as 0 instead of throwing.
            weightLimit?.toIntOrNull() ?: 0
        }.sum() > 0
    }
}
