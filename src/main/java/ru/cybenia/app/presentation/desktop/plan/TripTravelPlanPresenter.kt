/*
 * Presents the travel plan of a single trip passenger. Assigning selectedPassengerId shows
 * progress and launches TravelPlanLoader in presenterScope, and selectPlanForPassenger then hides
 * progress and shows the plan whose userId matches. NoArgsParam21 events reset the selection
 * between first view attach and destroy. getFileName builds a name from the passenger and tripId.
 */
package ru.cybenia.app.presentation.desktop.plan

import app.desktop.GetCalendarUseCase
import app.desktop.GetTravelPlanUseCase
import app.error.ErrorReporter
import app.events.EventBus
import message.SystemMessageSender
import app.module.SearchParam
import app.plan.TravelPlanLoader
import app.plan.TripTravelPlanView
import app.plan.onMessageSent
import app.trip.TripRangeCheckUseCase
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.presentation.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import java.io.File

@InjectViewState
class TripTravelPlanPresenter : BasePresenter<TripTravelPlanView>(), EventBus.Listener {

	@JvmField var cacheFile: File? = null

	@JvmField var loaded: Boolean = false

    var tripId: Long by Delegates.notNull()

	/**
	 * Must be set before onFirstViewAttach or getFileName reads it, or an
	 * UninitializedPropertyAccessException is thrown.
	 */
	lateinit var passenger: Passenger

	val cacheStore: Lazy<GetCalendarUseCase> = inject()

	val passengerStore: Lazy<GetTravelPlanUseCase> = inject()

	val passengerService: Lazy<TripRangeCheckUseCase> = inject()

	private val eventBus: EventBus by inject()

    val planStore: ErrorReporter by inject()

	private val messenger: SystemMessageSender by inject()

	// Every change of the selected passenger reloads the travel plan
	var selectedPassengerId: Long? by Delegates.observable(null) { _, _, _ ->
		viewState.showTravelPlanProgress()
		// Runs after every assignment, including one that repeats the current value.
		presenterScope.launch(block = TravelPlanLoader(this@TripTravelPlanPresenter))
	}

	fun getFileName(): String {
		val lastName = passenger.userLastName
		val firstName = passenger.userFirstName
		// Reading the notNull tripId throws if it was never assigned.
		val tripId = tripId
		// For example, last name A, first name B and tripId 42 give travelPlanA_B_42. The names
		// are inserted unchanged.
		val fileName = "travelPlan${lastName}_${firstName}_${tripId}"
		return fileName
	}

	suspend fun selectPlanForPassenger(plans: List<TravelPlan>) {
		delay(200)
		viewState.hideTravelPlanProgress()
		// Shows null when no plan matches the selected id.
		viewState.populateTravelPlan(plans.firstOrNull { it.userId == selectedPassengerId })
	}

	override fun onEvent(e: SearchParam) {
		when (e) {
			is SearchParam.NoArgsParam21 -> {
				// Goes through the delegate, so a reload starts even if 0L is already selected.
				selectedPassengerId = 0L
			}
		}
	}

	fun sendMessage(msg: String) {
		messenger.alert(msg)
		viewState.onMessageSent()
	}

	override fun onDestroy() {
		eventBus.unsubscribe(this)
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The passengerId chosen here is later compared against each TravelPlan.userId.
		selectedPassengerId = passenger.passengerId
		eventBus.subscribe(SearchParam.NoArgsParam21::class, this)
	}
}
