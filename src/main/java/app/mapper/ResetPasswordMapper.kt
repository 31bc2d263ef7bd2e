/*
 * Reads the reset-password outcome as a Boolean, treating a missing result or flag as false.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.ResetPasswordResponse

class ResetPasswordMapper : Function1<ResetPasswordResponse, Boolean> {

    override operator fun invoke(response: ResetPasswordResponse): Boolean {
        return response.result?.result ?: false
    }
}
