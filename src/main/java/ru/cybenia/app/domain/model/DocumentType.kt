package ru.cybenia.app.domain.model

enum class DocumentType(val title: Int = 0) {
    PASSPORT, INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL, FOREIGN_PASSPORT, FOREIGN_PASSPORT_ADDITIONAL,
    BIRTH_CERT, OTHERS;

    /** The document_type string the backend stores; get reads it back. */
    val code: String get() = name

    /** The string naming this type in lists and forms. */
    val titleRes: Int get() = when (this) {
        PASSPORT -> ru.cybenia.app.R.string.document_type_passport
        INTERNATIONAL_PASSPORT -> ru.cybenia.app.R.string.document_type_international_passport
        INTERNATIONAL_PASSPORT_ADDITIONAL -> ru.cybenia.app.R.string.document_type_international_passport_additional
        FOREIGN_PASSPORT -> ru.cybenia.app.R.string.document_type_foreign_passport
        FOREIGN_PASSPORT_ADDITIONAL -> ru.cybenia.app.R.string.document_type_foreign_passport_additional
        BIRTH_CERT -> ru.cybenia.app.R.string.document_type_birth_cert
        OTHERS -> ru.cybenia.app.R.string.document_type_other
    }

    /** The input mask of the number: series and number for Russian passports, free letters and digits otherwise. */
    val documentFormat: String get() = when (this) {
        PASSPORT -> "[0000] [000000]"
        INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL -> "[00] [0000000]"
        else -> "[_…]"
    }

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
        /** The documents a Russian citizen (country 157) keeps in the profile. */
        fun russian() = internal() + listOf(INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL)
        fun international() = listOf(INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL) + foreign()
    }
}
