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
            timeZone = result.value
        }
    }
}

/** Loads the user's time zone into the presenter. */
class TimeZoneLoader(private val presenter: TripRequestPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.loadTimeZone()
}
