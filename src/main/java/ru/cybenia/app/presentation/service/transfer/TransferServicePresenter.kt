package ru.cybenia.app.presentation.service.transfer

import androidx.activity.z_2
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
		 * Shows progress, publishes serviceId on the event bus, then fetches the trip again.
		 */
		fun TransferServicePresenter.reloadOnEvent() {
			viewState.showAutoCancelSuccessProgress()
			eventBus.publish(SearchParam.IdParam(serviceId))
			loadTrip()
		}
	}

	/**
	 * Reading before assignment throws IllegalStateException, so tripId and serviceId must be set
	 * before loadTrip runs.
	 */
	var tripId: Long by Delegates.notNull()

	var serviceId: Long by Delegates.notNull()

	lateinit var service: TransferService

	var timeZone: String by Delegates.notNull()

	/**
	 * Each dependency is resolved from Koin on first use, not at construction.
	 */
	private val tripRepository: WeldaNiaUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val serviceApi: AnnulBookingUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val transferApi: PurchaseServiceUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val transferUseCase: CancelServiceUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val paymentApi: PaymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val eventBus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val tripDetailsUseCase: TicketUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	private val errorHandler: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	private val routerStore: SystemMessageSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	private val serviceChangeListener = CheckoutEventHandler<SearchParam.IdParam>(this)

	private val onBackPressedDispatcher = z_2()

	private fun loadTrip() {
		viewState.showProgress()
		presenterScope.launch {
			// A failure is turned into a displayable message before it is shown
			val tripResult = when (val result = tripRepository(tripId)) {
				is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.value, "getTripDetailsUseCase"))
				is Either.Right -> result
			}
			when (tripResult) {
				is Either.Left -> showError(tripResult.value)
				is Either.Right -> {
					val trip = tripResult.value
					tripId = trip.id
					val acceptationState = trip.acceptationInfo?.state
					// If no transfer on the trip has serviceId, the view keeps its previous data,
					// but progress is still hidden.
					trip.transferServices.find { it.id == serviceId }
						?.let { viewState.populateTransferService(it) }
					viewState.hideProgress()
				}
			}
		}
	}

	/**
	 * Hides progress on failure too, so the spinner never stays up after an error.
	 */
	private fun showError(errorMessage: String) {
		routerStore.alert(errorMessage)
		viewState.hideProgress()
	}


	override fun onDestroy() {
		eventBus.unsubscribe(serviceChangeListener)
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// This subscription is made once per presenter and is paired with the unsubscribe in
		// onDestroy.
		eventBus.subscribe(SearchParam.IdParam::class, serviceChangeListener)
		// service is lateinit, so it must be assigned before the first view attach, or this read
		// throws UninitializedPropertyAccessException.
		viewState.populateTransferService(service)
	}
}
