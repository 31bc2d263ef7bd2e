/*
 * Request params for one user; tpId defaults to "0" and userId to null.
 */
package ru.cybenia.app.data.network.model.request

import base.RequestParams

data class AlleVoUserParams(
    val tpId: String = "0",
    val userId: String? = null
) : RequestParams
