/*
 * Presents the travel plan of one passenger picked from a list. Assigning selectedPassengerId
 * shows progress and launches TravelPlanLoadCoroutine in presenterScope, and
 * selectPlanForPassenger later hides progress and shows the matching plan. NoArgsParam21 events
 * from the EventBus reset the selection, and the subscription lasts from first view attach until
 * destroy.
 */
package ru.cybenia.app.presentation.desktop.plan

import app.desktop.GetCalendarUseCase
import app.desktop.GetTravelPlanUseCase
import app.error.ErrorReporter
import app.events.EventBus
import message.SystemMessageSender
import app.module.SearchParam
import app.plan.TravelPlanLoadCoroutine
import app.plan.TravelPlanView
import app.plan.onMessageSent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.desktop.PassengerDigest
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.global.presentation.BasePresenter
import java.io.File

@InjectViewState
class TravelPlanPresenter : BasePresenter<TravelPlanView>(), EventBus.Listener {

	var userName: String?= null

	@JvmField var cacheFile: File? = null

	@JvmField var loaded: Boolean = false

	/**
	 * Delegates.notNull throws IllegalStateException if this is read before it is assigned.
	 */
	var tripId: Long by Delegates.notNull()

	/**
	 * Must be assigned before the first view attaches, because onFirstViewAttach reads it.
	 */
	lateinit var passengers: List<PassengerDigest>

	lateinit var fileName: String

	lateinit var tripName: String

	@JvmField var companyName: String = ""

	@JvmField var cities: String = ""

	@JvmField var dateString: String = ""

	@JvmField val systemMessageSender: Lazy<SystemMessageSender> = inject()

	val cacheStore: Lazy<GetCalendarUseCase> = inject()

	val passengerStore: Lazy<GetTravelPlanUseCase> = inject()

	private val eventBus: EventBus by inject()

	val planStore: Lazy<ErrorReporter> = inject()

	private val messenger: SystemMessageSender by inject()

	// Every change of the selected passenger reloads the travel plan
	var selectedPassengerId: Long? by Delegates.observable(null) { _, _, _ ->
		viewState.showTravelPlanProgress()
		// The observable callback runs after each assignment, even when the new value equals the
		// old one, so each set starts another load.
		presenterScope.launch(block = TravelPlanLoadCoroutine(this@TravelPlanPresenter))
	}

	suspend fun selectPlanForPassenger(plans: List<TravelPlan>) {
		// Waits 200 ms before hiding progress, and must be called from a coroutine because it is
		// suspend.
		delay(200)
		viewState.hideTravelPlanProgress()
		// Passes null to the view when no plan's userId equals the selection, for example when the
		// list is empty or the selection is null.
		viewState.populateTravelPlan(plans.firstOrNull { it.userId == selectedPassengerId })
	}

	override fun onEvent(e: SearchParam) {
		when (e) {
			is SearchParam.NoArgsParam21 -> {
				// The assignment goes through the observable delegate, so a reload starts even
				// when 0L is already selected.
				selectedPassengerId = 0L
			}
		}
	}

	fun sendMessage(msg: String) {
		messenger.alert(msg)
		viewState.onMessageSent()
	}

	override fun onDestroy() {
		// Removes the listener registered in onFirstViewAttach before the base teardown runs.
		eventBus.unsubscribe(this)
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// An empty passenger list gives null, and that assignment still starts a load.
		selectedPassengerId = passengers.firstOrNull()?.id
		eventBus.subscribe(SearchParam.NoArgsParam21::class, this)
	}
}
