/*
 * Holds a country's name, code, ISO code, its list of mask strings and optional tokens.
 * Hand-written equals, hashCode and toString each cover all five fields. The companion lists
 * two-letter ISO code constants.
 */
package ru.cybenia.app.domain.model

data class CountryMask(
    val name: String,
    val code: String,
    val iso: String,
    val mask: List<String>,
    val tokens: Tokens?
) {

    /**
     * Two masks are equal only when all five fields match, and the mask lists must match element
     * by element in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryMask) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (iso != other.iso) return false
        if (mask != other.mask) return false
        if (tokens != other.tokens) return false

        return true
    }

    override fun toString(): String {
        return StringBuilder("CountryMask(name=").append(name).append(", code=").append(code)
            .append(", iso=").append(iso).append(", mask=").append(mask).append(", tokens=")
            .append(tokens).append(")").toString()
    }

    /**
     * Combines the fields with a factor of 31, in the same order as equals. A null tokens
     * contributes 0, so equal objects always get the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + iso.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + (tokens?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val RUSSIA_ISO = "RU"
        const val SAUDI_ARABIA_ISO = "SA"
        const val LAOS_ISO = "LA"
        const val LIBYA_ISO = "LY"
        const val NETHERLANDS_ANTILLES_ISO = "AN"
        const val ISRAEL_ISO = "IL"
        const val DOMINICAN_REPUBLIC_ISO = "DO"
        const val PUERTO_RICO_ISO = "PR"
        const val TIMOR_LESTE_ISO = "TL"
        const val UAE_ISO = "AE"
        const val KAZAKHSTAN_ISO = "KZ"
        const val INDONESIA_ISO = "ID"
        const val TURKS_AND_CAICOS_ISLANDS_ISO = "TC"
        const val TUVALU_ISO = "TV"
        const val MALAWI_ISO = "MW"
        const val BHUTAN_ISO = "BT"
        const val KOREA_DP_ISO = "KP"
    }


    /**
     * Tokens and Token are data classes, so they compare by value, which the equality check above
     * relies on.
     */
    data class Tokens(
        val H: Token?,
        val J: Token?
    ) {
        data class Token(val pattern: String)
    }
}
