/*
 * Loads one trip's details by tripId and shows its passengers in a PassengersView. It reloads
 * whenever a NoArgsParam15 event arrives on the event bus. loadTrip runs in presenterScope: it
 * shows progress and calls the details use case. A failure becomes a message through ErrorReporter
 * and goes to handleLoadError; a success stores the trip and its contact person and fills the
 * list. Subscriptions are made on first view attach and removed in onDestroy.
 */
package ru.cybenia.app.presentation.trips.details.employees

import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.trip.AddPassengerToTripUseCase
import app.trip.DeletePassengerFromTripUseCase
import app.trip.SetOrderPassengerActivityUseCase
import app.trip.WeldaNiaUseCase
import app.ui.avia.PresenterActionHandler
import either.Either
import either.value
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.global.presentation.BasePresenter
import ui.passengers.PassengersView

@InjectViewState
class TripEmployeesPresenter : BasePresenter<PassengersView>(), EventBus.Listener {

    /**
     * Returns an Either whose Left is treated as a Throwable and whose Right as a Trip, as the
     * casts in loadTrip require.
     */
    private val getTripDetailsUseCase: WeldaNiaUseCase by inject()

    val addPassengerToTripUseCase: AddPassengerToTripUseCase by inject()

    val deletePassengerFromTripUseCase: DeletePassengerFromTripUseCase by inject()

    val setOrderPassengerActivityUseCase: SetOrderPassengerActivityUseCase by inject()

    private val employeeSearchStore: SystemMessageSender by inject()

    val errorHandler: ErrorReporter by inject()

    private val eventBus: EventBus by inject()

    /**
     * Receives UserProfileParam events in place of this presenter and is subscribed and
     * unsubscribed alongside it.
     */
    private val eventListener = PresenterActionHandler(this, 3)

    /**
     * Must be set before the view attaches, because onFirstViewAttach loads the trip with it
     * immediately.
     */
    @JvmField var tripId: Long = 0L

    var employeeCount: Long = 0L

    /**
     * Last successfully loaded trip; a failed reload leaves it untouched so handleLoadError can
     * still show its passengers.
     */
    @JvmField var trip: Trip? = null

    @JvmField var contactPersonId: Long? = null

    /** Set from the screen's arguments; the employee selector is scoped to this company. */
    @JvmField var companyId: Long = 0L

    @JvmField var isUser: Boolean = false

    /** A coordinator may open the passengers' profiles for editing. */
    @JvmField var canEdit: Boolean = false

    var isLoading: Boolean = false

    var isInitialized: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe<SearchParam.UserProfileParam>(eventListener)
        eventBus.subscribe<SearchParam.NoArgsParam15>(this)
        loadTrip()

        // Runs right after the load is launched, not after it finishes, so it uses isInitialized
        // as it stood before the load.
        viewState.enableButton(!isInitialized)
    }

    override fun onDestroy() {
        // Removing both listeners here stops the bus from calling into a destroyed presenter.
        eventBus.unsubscribe(eventListener)
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    fun loadTrip() {
        presenterScope.launch {
            viewState.showProgress()
            // Failures are turned into a displayable error message before handling
            val result = when (val details = getTripDetailsUseCase(tripId)) {
                is Either.Left -> Either.Left(
                    errorHandler.awaitErrorMessage(details.value as Throwable, "getTripDetailsUseCase")
                )
                is Either.Right -> details
            }
            when (result) {
                is Either.Left -> handleLoadError(this@TripEmployeesPresenter, result.value as String)
                is Either.Right -> {
                    val loadedTrip = result.value as Trip
                    trip = loadedTrip
                    contactPersonId = loadedTrip.contactPersonId
                    viewState.hideProgress()
                    viewState.populatePassengers(loadedTrip.passengers)
                }
            }
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.NoArgsParam15 -> loadTrip()
            is SearchParam.NoArgsParam3 -> viewState.hideKeyboard()
        }
    }

    companion object {
        /**
         * Hides progress and alerts the message. If an earlier load succeeded, it re-shows that
         * trip's passengers so a failed reload keeps the previous list on screen.
         */
        fun handleLoadError(presenter: TripEmployeesPresenter, errorMessage: String) {
            presenter.viewState.hideProgress()
            presenter.employeeSearchStore.alert(errorMessage)
            presenter.trip?.let { trip ->
                presenter.viewState.populatePassengers(trip.passengers)
            }
        }
    }

}
