/*
 * Holds company ids as Long values in a field named int.
 */
package ru.cybenia.app.data.network.model.request

data class CompanyIdsPayload(
    val int: List<Long>
)
