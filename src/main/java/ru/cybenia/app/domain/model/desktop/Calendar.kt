/*
 * A pair of strings kept exactly as supplied.
 */
package ru.cybenia.app.domain.model.desktop

data class Calendar(val data: String, val extension: String)
