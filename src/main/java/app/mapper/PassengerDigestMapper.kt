/*
 * Copies the user id, passenger name and email from a payload into a PassengerDigest as they are,
 * with no defaults or conversion.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.desktop.IxteToPassengerPayload
import ru.cybenia.app.domain.model.desktop.PassengerDigest

object PassengerDigestMapper : (IxteToPassengerPayload) -> PassengerDigest {

    override fun invoke(response: IxteToPassengerPayload): PassengerDigest = PassengerDigest(
        userId = response.userId,
        passengerName = response.passengerName,
        userEmail = response.userEmail
    )
}
