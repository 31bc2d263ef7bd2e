package ru.cybenia.app.domain.model

enum class DocumentType(val title: Int = 0) {
    PASSPORT, INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL, FOREIGN_PASSPORT, FOREIGN_PASSPORT_ADDITIONAL,
    BIRTH_CERT, OTHERS;

    /** The document_type string the backend stores; get reads it back. */
    val code: String get() = name

    /** The icon a document list shows for this type; OTHERS has none. */
    fun getDocumentDrawable(): Int? = when (this) {
        OTHERS -> null
        BIRTH_CERT -> ru.cybenia.app.R.drawable.ic_document_cert
        else -> ru.cybenia.app.R.drawable.ic_document_passport
    }

    companion object {
        val rusPassportAcceptCountry = listOf("RU", "AB", "AM", "BY", "KZ", "KG", "TJ", "UZ")
        fun get(name: String): DocumentType = entries.firstOrNull { it.name.equals(name, true) } ?: OTHERS
        fun foreign() = listOf(FOREIGN_PASSPORT, FOREIGN_PASSPORT_ADDITIONAL)
        fun internal() = listOf(PASSPORT, BIRTH_CERT)
        fun international() = listOf(INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL) + foreign()
    }
}
