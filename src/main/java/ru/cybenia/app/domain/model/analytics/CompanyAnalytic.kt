/*
 * An analytic field of a company, typed as list or string, with optional entries and an optional
 * value.
 */
package ru.cybenia.app.domain.model.analytics

data class CompanyAnalytic(
    val id: Long,
    val companyId: Long,
    val active: Boolean,
    val required: Boolean,
    val name: String,
    val description: String,
    val type: FieldType,
    val fields: List<Field>,
    val value: String? = null,
) {
    val isActive: Boolean get() = active
    val isRequired: Boolean get() = required

    data class Field(val name: String, val value: String)

    enum class FieldType(val code: String) {
        LIST("list"), STRING("string");

        companion object {
            /**
             * Codes are compared case-sensitively, so "List" or any unknown code yields STRING.
             */
            fun get(code: String): FieldType = entries.firstOrNull { it.code == code } ?: STRING
        }
    }
}
