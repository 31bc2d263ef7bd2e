package app.plan

import app.error.ErrorReporter
import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter

/** The user-facing message for a failed call of the named use case. */
suspend fun ErrorReporter.RxMake(error: Throwable, callerName: String): String = awaitErrorMessage(error, callerName)

fun TravelPlanPresenter.getTripId(): Long = tripId
val TravelPlanPresenter.passengerId: Long? get() = selectedPassengerId

fun TripTravelPlanPresenter.getTripId(): Long = tripId
val TripTravelPlanPresenter.passengerId: Long? get() = selectedPassengerId
val TripTravelPlanPresenter.tripId4: Long get() = tripId
val TripTravelPlanPresenter.fileName: String get() = getFileName()

fun TravelPlanView.showLoading() = showProgress()
fun TravelPlanView.hideLoading() = hideProgress()
/** The calendar file is in Downloads: the view offers it to a calendar app. */
fun TravelPlanView.showFileSaved() = sendCalendarEvent()
fun TravelPlanView.onMessageSent() = hideProgress()

fun TripTravelPlanView.showLoading() = showProgress()
fun TripTravelPlanView.hideLoading() = hideProgress()
fun TripTravelPlanView.showFileSaved() = sendCalendarEvent()
/** The PDF is in Downloads: the view opens it. */
fun TripTravelPlanView.showFileDownloaded() = openPdf()
fun TripTravelPlanView.onMessageSent() = hideProgress()
fun TripTravelPlanPresenter.getPlanStore(): ErrorReporter = planStore
val TripTravelPlanPresenter.errorReporter: ErrorReporter get() = planStore
