/*
 * Names for the passenger screen's jobs: a progress call, an error handler and a coroutine body
 * that adds one passenger through the presenter.
 */
package ui.passengers

import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter
import kotlin.coroutines.Continuation

internal fun PassengersView.showLoading() = showProgress()

/**
 * Passes the presenter itself as the first argument of the static handleLoadError.
 */
internal fun TripEmployeesPresenter.handleLoadError(message: String) = TripEmployeesPresenter.handleLoadError(this, message)

/** Adding a passenger as a coroutine body, as the presenter's event handler launches it. */
class AddPassengerToTripCoroutine(
    private val presenter: TripEmployeesPresenter,
    private val passengerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // The scope goes unused; all the work runs in the presenter's method.
    override suspend fun invoke(scope: CoroutineScope) = presenter.addPassengerToTripCoroutine(passengerId)
}
