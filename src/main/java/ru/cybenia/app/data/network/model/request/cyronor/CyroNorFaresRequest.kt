/*
 * Models the getWwwMenu call; id and method have defaults, leaving only params required.
 */
package ru.cybenia.app.data.network.model.request.cyronor

import ru.cybenia.app.domain.model.params.CyroNorFaresParams

data class CyroNorFaresRequest(
    val id: String = "fullMap",
    val method: String = "getWwwMenu",
    val params: CyroNorFaresParams
)
