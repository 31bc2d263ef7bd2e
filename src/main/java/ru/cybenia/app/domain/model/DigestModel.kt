package ru.cybenia.app.domain.model

import android.text.Spanned

data class DigestModel(
    val id: Long,
    val name: String,
    val description: String? = null,
    val subtitle: String? = null,
    val fontIsBold: Boolean = false,
    val payload: Any? = null,
    val spannableString: Spanned? = null,
    val gender: Gender? = null
) {

    /** Java callers' form of the defaults constructor: the explicit values stand, [mask] and [marker] are unused. */
    constructor(
        id: Long, name: String, description: String?, subtitle: String?, fontIsBold: Boolean, payload: Any?,
        spannableString: Spanned?, gender: Gender?, mask: Int, marker: Any?
    ) : this(id, name, description, subtitle, fontIsBold, payload, spannableString, gender)

    /** Filter-list form: [value] is shown as the description; DigestItem draws no remove button. */
    constructor(
        id: Long, name: String, isRemoveButtonVisible: Boolean = false, value: String?, payload: Any? = null
    ) : this(id, name, description = value, payload = payload)

    /**
     * Returns only name, so the model can be shown directly as text.
     */
    override fun toString(): String {
        return name
    }

    companion object {

        /**
         * Sentinel with id -1 and an empty name.
         */
        val EMPTY = DigestModel(-1L, "")

    }

    /** A filter item's figure beside its text (a price or a count), and whether it can be chosen. */
    var price: String? = null
    var enable: Boolean = true

    /** Filter-list form: [description] is the item's text, [price] the figure shown under it. */
    constructor(id: Number, description: String, price: String?, enable: Boolean, payload: Any?) :
        this(id.toLong(), description, description = price, payload = payload) {
        this.price = price
        this.enable = enable
    }

    fun copy(price: String?, enable: Boolean = this.enable): DigestModel = DigestModel(id, name, price, enable, payload)
}
