package app.request

import either.Either
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter

suspend fun TripRequestPresenter.loadTimeZone() {
    when (val result = profileService.value.invoke(null)) {
        // A failed lookup is only logged; the time zone stays unchanged
        is Either.Left -> {
            logger.value.awaitErrorMessage(result.error, "getUserTimeZone")
        }
        is Either.Right -> {
            // Stored on the presenter, replacing any value from an earlier call.
            timeZone = result.data
        }
    }
}
