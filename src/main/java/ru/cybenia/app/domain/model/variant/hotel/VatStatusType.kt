package ru.cybenia.app.domain.model.variant.hotel

enum class VatStatusType {
    DISABLED, ENABLED;

    companion object {
        operator fun get(id: Int): VatStatusType = if (id == 0) DISABLED else ENABLED
    }
}
