/*
 * Holds a login, password and user agent as one immutable value.
 */
package ru.cybenia.app.domain.model.params

data class LoginParams(
    val login: String,
    val password: String,
    val userAgent: String
)
