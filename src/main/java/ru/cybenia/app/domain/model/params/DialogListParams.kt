/*
 * Holds a page number, query text and an only-my-dialogs flag, all required.
 */
package ru.cybenia.app.domain.model.params

data class DialogListParams(val page: Int, val query: String, val onlyMyDialogs: Boolean)
