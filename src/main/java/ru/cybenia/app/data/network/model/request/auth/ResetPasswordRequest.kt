/*
 * Request model for the sendChangePasswordEmailByUserLoginOrEmail call, taking a single
 * login-or-email value.
 */
package ru.cybenia.app.data.network.model.request.auth

import base.RequestParams

data class ResetPasswordRequest(
    val params: Params
) {
    /**
     * id and method carry the same fixed call name.
     */
    val id: String = "sendChangePasswordEmailByUserLoginOrEmail"
    val method = "sendChangePasswordEmailByUserLoginOrEmail"

    data class Params(
        val loginOrEmail: String
    ): RequestParams
}
