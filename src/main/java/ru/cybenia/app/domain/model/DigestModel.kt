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

}
