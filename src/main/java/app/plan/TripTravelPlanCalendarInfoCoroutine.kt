/*
 * Shows loading, requests the calendar for the trip and passenger, and either sends an error
 * message or decodes and saves the file and reports the outcome, all through
 * TripTravelPlanPresenter. TripTravelPlanCalendarInfoCoroutine exposes this as a suspend function
 * of a CoroutineScope.
 */
package app.plan

import android.util.Base64
import app.files.FileUtils
import app.task.stringFromRes
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.nio.charset.Charset
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.desktop.Calendar
import ru.cybenia.app.domain.model.desktop.CalendarRequest
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter

suspend fun TripTravelPlanPresenter.loadTripCalendarInfo() {

    this.viewState.showLoading()

    val getCalendarRequestUseCase = cacheStore.value

    // Without a passengerId, the request carries 0L.
    var result: Either<*, *> = getCalendarRequestUseCase.invoke(CalendarRequest(this.getTripId(), passengerId ?: 0L))

    // Errors are mapped through getPlanStore().RxMake, tagged with the use case name, into the
    // String passed to sendMessage.
    when (result) {
        is Either.Left -> result = Either.Left<Any?, Any?>(getPlanStore().RxMake(result.error as Throwable, "getCalendarRequestUseCase"))
        else -> {}
    }

    when (result) {
        is Either.Left -> this.sendMessage(result.error as String)

        is Either.Right -> {

            val calendar = result.value as Calendar
            this.viewState.hideLoading()
            // The file name is "calendar" followed by the trip id, so trip 7 gives calendar7. The
            // Boolean from writeTextFile picks between the saved view and the download error
            // message.
            val success = FileUtils.writeTextFile(String(Base64.decode(calendar.data, Base64.DEFAULT), Charset.forName("UTF-8")), "calendar" + this.getTripId(), calendar.extension)
            if (success) {
                this.viewState.showFileSaved()
            } else if (!success) {
                this.sendMessage(R.string.error_file_download.stringFromRes())
            }

        }
    }

}

/** Saves the trip's calendar file to Downloads and offers it to a calendar app. */
class TripTravelPlanCalendarInfoCoroutine(private val presenter: TripTravelPlanPresenter, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadTripCalendarInfo()
}
