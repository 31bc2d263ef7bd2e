/*
 * Drives a screen that shows one transfer service within a trip. The host must set tripId,
 * serviceId and service before the view first attaches. The first attach shows that service and
 * subscribes a change listener to the event bus, and onDestroy removes it. Reloading fetches the
 * trip, picks the service whose id equals serviceId and repopulates the view, with failures shown
 * as an alert. The issue, annul and cancel methods each show a main progress indicator, then
 * launch an action object built with this presenter.
 */
package ru.cybenia.app.presentation.service.transfer

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import transfer2.CancelServiceUseCase
import transfer2.PurchaseServiceUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.presentation.events.CheckoutEventHandler
import app.domain.hotel.AnnulBookingUseCase
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.get
import payment.PaymentApi
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.global.presentation.BasePresenter
import app.presentation.transfer.TransferView
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import kotlin.properties.Delegates

@InjectViewState
class TransferServicePresenter : BasePresenter<TransferView>() {


	companion object {
		/**
		 * Holds property references to the two not-null delegated ids, tripId and serviceId.
		 */
		@JvmField
		val delegatedProperties = arrayOf<kotlin.reflect.KProperty<Any>>(TransferServicePresenter::tripId, TransferServicePresenter::serviceId)

		/**
		 * Shows the auto-cancel progress, publishes an IdParam carrying serviceId on the shared
		 * bus, then starts the reload, so subscribers get the event before the reload begins.
		 */
		fun TransferServicePresenter.reloadOnEvent() {
			viewState.showAutoCancelSuccessProgress()
			eventBus.publish(SearchParam.IdParam(serviceId))
			loadTrip()
		}
	}

	/**
	 * Reading this before it is assigned throws; loadTrip reads it and then replaces it with the
	 * id of the loaded trip.
	 */
	var tripId: Long by Delegates.notNull()

	var serviceId: Long by Delegates.notNull()

	lateinit var service: TransferService

	var timeZone: String by Delegates.notNull()

	private val tripRepository: WeldaNiaUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	/**
	 * Exposed as Lazy, so each dependency is resolved through Koin only on its first value access,
	 * with synchronized initialization.
	 */
	val serviceApi: Lazy<AnnulBookingUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	val transferApi: Lazy<PurchaseServiceUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	val transferUseCase: Lazy<CancelServiceUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	val paymentApi: Lazy<PaymentApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val eventBus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	val tripDetailsUseCase: Lazy<TicketUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	val errorHandler: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val routerStore: SystemMessageSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	private val serviceChangeListener = CheckoutEventHandler(this, 2)

	private val onBackPressedDispatcher = CurrencySymbolDelegate()

	/**
	 * Both outcomes end with hideProgress. A Left becomes a message and goes through showError,
	 * and a Right repopulates the view.
	 */
	private fun loadTrip() {
		viewState.showProgress()
		presenterScope.launch {
			// A failure is turned into a displayable message before it is shown
			val tripResult = when (val result = tripRepository(tripId)) {
				is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.value, "getTripDetailsUseCase"))
				is Either.Right -> result
			}
			when (tripResult) {
				is Either.Left -> showError(tripResult.value as String)
				is Either.Right -> {
					val trip = tripResult.value
					tripId = trip.id
					val acceptationState = trip.acceptationInfo?.state
					// If no transfer service matches serviceId, the view keeps its previous
					// content, but the progress is still hidden below.
					trip.transferServices.find { it.id == serviceId }
						?.let { viewState.populateTransferService(it) }
					viewState.hideProgress()
				}
			}
		}
	}

	/**
	 * This is the failure path of loadTrip, so it must hide the progress that loadTrip showed.
	 */
	fun showError(errorMessage: String) {
		routerStore.alert(errorMessage)
		viewState.hideProgress()
	}


	fun reload() = reloadOnEvent()

	fun issueService() = runAction(app.presentation.transfer.TransferPurchaseService(this))

	fun annulService() = runAction(app.presentation.transfer.TransferAnnulService(this))

	fun cancelService() = runAction(app.presentation.transfer.TransferCancelService(this))

	fun cancelArbitrary() = runAction(app.presentation.transfer.TransferCancelArbitrary(this))

	/**
	 * Unlike the actions above, this launches without showing the main progress.
	 */
	fun printVoucher() {
		presenterScope.launch(block = app.presentation.transfer.TransferPrintDocument(this))
	}

	/**
	 * The main progress is shown synchronously before the action is launched on presenterScope,
	 * which is cancelled together with the presenter.
	 */
	private fun runAction(action: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
		viewState.showMainProgress()
		presenterScope.launch(block = action)
	}

	/**
	 * Removes the listener added in onFirstViewAttach, so a destroyed presenter receives no more
	 * bus events.
	 */
	override fun onDestroy() {
		eventBus.unsubscribe(serviceChangeListener)
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		eventBus.subscribe(SearchParam.IdParam::class, serviceChangeListener)
		// Needs service to be assigned already, otherwise the lateinit access throws.
		viewState.populateTransferService(service)
	}
}
