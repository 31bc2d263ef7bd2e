/*
 * Two VAT states with title resources; get maps id 0 to DISABLED and every other id to ENABLED.
 */
package ru.cybenia.app.domain.model.variant.hotel

enum class VatStatusType {
    DISABLED, ENABLED;

    val titleRes: Int get() = if (this == DISABLED) ru.cybenia.app.R.string.hotel_vat_disabled else ru.cybenia.app.R.string.hotel_vat_enabled

    companion object {
        operator fun get(id: Int): VatStatusType = if (id == 0) DISABLED else ENABLED
    }
}
