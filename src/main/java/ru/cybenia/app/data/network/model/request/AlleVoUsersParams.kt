/*
 * Sends a list of per-user params under the travelpolicyuser field.
 */
package ru.cybenia.app.data.network.model.request

import base.RequestParams

data class AlleVoUsersParams(
    val travelpolicyuser: List<AlleVoUserParams>
) : RequestParams
