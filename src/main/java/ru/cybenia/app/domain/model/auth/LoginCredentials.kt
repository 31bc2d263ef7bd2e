/*
 * Holds a nullable login and password entered for sign-in.
 */
package ru.cybenia.app.domain.model.auth

data class LoginCredentials(
    val login: String?,
    val password: String?,
) {

    /**
     * True only when neither field is null, empty or whitespace; computed once on first read,
     * since both fields are immutable.
     */
    val credentialsFilled: Boolean by lazy {
        login.isNullOrBlank().not() &&
                password.isNullOrBlank().not()
    }
}
