/*
 * A request that carries an id, a method name and typed params.
 */
package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

interface LogiTourRequest<P : RequestParams> {
    val id: String
    val method: String
    val params: P
}
