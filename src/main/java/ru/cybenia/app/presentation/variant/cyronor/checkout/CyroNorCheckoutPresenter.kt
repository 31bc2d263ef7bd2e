/*
 * Drives a Moxy checkout screen that books a CyroNor fare, either into a trip created on the spot
 * or into an existing or pre-approved trip. On first attach it starts the fare-price and
 * country-list coroutines and subscribes itself to bus events for dates, documents, analytics and
 * pre-approved trips. Once fare details reach fareDetailsCoroutine, the screen is drawn; a new
 * trip then goes through the pre-approval check, which leads either to the pre-approved trip list
 * or to loading company defaults, the profile and analytics. All state, chiefly filtering, tripId
 * and the selected analytics, lives in the presenter and is shared by the view callbacks, the bus
 * handlers and bookTicket. For a new trip, bookTicket needs userProfile to be set before it runs.
 */
package ru.cybenia.app.presentation.variant.cyronor.checkout

import app.ui.avia.PresenterActionHandler
import cyronor.CyroNorService
import cyronor.SearchCyroNorUseCase
import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import service.arbitrary.PresenterEventHandler
import java.time.LocalDate
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import app.tripdetails.CountryListCoroutine
import app.tripdetails.FarePriceCoroutine
import app.tripdetails.TripDetailsView
import app.locale.UiUtils
import app.usecase.analytics.AnalyticsScreen
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails

/**
 * Acts as a bus listener itself through onEvent, and also owns presenterActionHandler and
 * documentSavedListener as separate listeners.
 */
@InjectViewState
class CyroNorCheckoutPresenter : BasePresenter<TripDetailsView>(), EventBus.Listener {

	private val updateTripUseCase: TripUpdateUseCase by inject()
	private val searchCyroNorUseCase: SearchCyroNorUseCase by inject()
	private val getUserProfileUseCase: GetUserProfileUseCase by inject()
	private val loadAllCities: LoadAllCities by inject()
	private val preapprovalDataUseCase: PreapprovalDataUseCase by inject()
	private val companyAnalyticsUseCase: CompanyAnalyticsUseCase by inject()
	val addPassengersToTripUseCase: AddPassengersToTripUseCase by inject()
	private val getPreApprovedTripsUseCase: GetPreApprovedTripsUseCase by inject()
	private val cyroNorService: CyroNorService by inject()
	private val tripDefaultsUseCase: TripDefaultsUseCase by inject()
	private val fetchDocumentsUseCase: FetchDocumentsUseCase by inject()
	val errorReporter: ErrorReporter by inject()
	val eventBus: EventBus by inject()
	private val systemMessageSender: SystemMessageSender by inject()

	/**
	 * Zero means no trip exists yet (see isNewTrip); a pre-approved trip or a successful trip
	 * creation replaces it.
	 */
	var tripId: Long = 0
	/**
	 * Set only after bookTicket creates a trip, so the created trip's id is published on success
	 * even though tripId is no longer zero.
	 */
	private var tripCreatedHere = false

	/**
	 * Must be assigned before onFirstViewAttach or any event arrives, because both read it;
	 * otherwise Kotlin throws UninitializedPropertyAccessException.
	 */
	lateinit var filtering: CyroNorFilter
	/**
	 * Backed by firstTripField and secondTripField, so the extracted coroutines and the screen see
	 * the same dates.
	 */
	var departureDate: LocalDate? get() = firstTripField; set(value) { firstTripField = value }
	var returnDate: LocalDate? get() = secondTripField; set(value) { secondTripField = value }
	private var isSearching: Boolean = false

	private var isAvailable: Boolean? = null
	private var selectedIndex: Int = 0

	val currencySymbol: String by CurrencySymbolDelegate()
	private var isReady = false
	private var isSaving = false

	private var phoneNumber: String = ""
	@JvmField var userProfile: UserProfile? = null
	private var countries: List<Country> = listOf()

	val presenterEventHandler = PresenterEventHandler(this, 3)

	override fun onEvent(event: SearchParam) {
		when (event) {
			is SearchParam.PreApprovedTripParam -> {
				// Adopting the pre-approved trip's id makes isNewTrip false, so bookTicket books
				// into that trip instead of creating one.
				tripId = event.trip.tripId
				filtering = filtering.copy(selectedPreApprovedTrip = event.trip)
				viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
			}
			is SearchParam.DateParam -> {
				// A count of 0 is the departure picker. A departure later than the return clears
				// the return date: for example, departure on the 10th with return on the 5th
				// leaves the return null. A return date is stored without any check.
				if (event.count == 0) {
					departureDate = event.date
					if (returnDate != null) {
						if (departureDate!! > returnDate!!) {
							returnDate = null
						}
					}
				} else {
					returnDate = event.date
				}
				viewState.populateTripDates(departureDate, returnDate)
			}
			is SearchParam.DocumentListParam -> {
				attachDocuments(event.documents)
			}
			is SearchParam.AnalyticSelectionParam -> {
				toggleAnalytic(event.selection)
			}
			is SearchParam.DocumentParam -> {
				// The passenger is changed in place; data class copy is shallow, so every
				// filtering copy shares the same passenger objects and sees the change.
				filtering.passengers.find { it.passengerId == event.document.userId }?.let {
					it.selectedDocument = event.document
				}
				viewState.populatePassengerContainers(filtering)
			}
		}
	}

	private var passengerIds: List<Long> = listOf()

	private val selectedAnalytics: MutableMap<Long, CompanyAnalyticSelection> = mutableMapOf()
	private fun toggleAnalytic(selection: CompanyAnalyticSelection) {
		// A listId of -1 means the selection was cleared, so the analytic is dropped and no longer
		// counts toward requiredFields.
		if (selection.listId != -1L) {
			selectedAnalytics[selection.analyticId] = selection
		} else {
			selectedAnalytics.remove(selection.analyticId)
		}
		viewState.updateAnalytic(selection)
	}

	private val presenterActionHandler = PresenterActionHandler(this, 4)

	fun bookTicket() {
		// The tripId is copied into filtering first so that, for an existing trip, the booking
		// request already carries it.
		filtering = filtering.copy(tripId = tripId)
		viewState.showBookingProgress()
		presenterScope.launch {
			// A new trip is created first; the ticket is then booked for the resulting trip id
			val tripIdResult: Either<String, Long> = if (isNewTrip()) {
				val tripParams = TripUpdateParams(
						tripId = tripId,
						companyId = filtering.companyId ?: 0L,
						contactPersonId = userProfile!!.id,
						contactPhone = phoneNumber,
						isPrivate = false,
						analyticSelections = selectedAnalytics.values.toList(),
						passengers = filtering.passengers,
						startDate = departureDate?.atTime(0, 0, 0),
						endDate = returnDate?.atTime(23, 59, 0)
				)

				// If creation succeeds but the later booking fails, tripId keeps the new id, so a
				// retry skips creation.
				when (val updateResult = updateTripUseCase(tripParams)) {
					is Either.Left -> {
						viewState.hideBookingProgress()
						Either.Left(errorReporter.awaitErrorMessage(updateResult.value, "updateTripUseCase"))
					}
					is Either.Right -> { tripId = updateResult.value; tripCreatedHere = true; Either.Right(updateResult.value) }
				}
			} else {
				Either.Right(tripId)
			}

			val result: Either<String, Long> = when (tripIdResult) {
				is Either.Left -> tripIdResult
				is Either.Right -> {
					val bookedTripId = tripIdResult.value
					filtering = filtering.copy(tripId = bookedTripId)

					when (val bookResult = searchCyroNorUseCase(filtering)) {
						is Either.Left -> {
							viewState.hideBookingProgress()
							// The alert for either failure comes later from alertAndHide, which
							// also hides the general progress.
							Either.Left(errorReporter.awaitErrorMessage(bookResult.value as Throwable, "bookCyroNorUseCase"))
						}
						is Either.Right -> Either.Right(bookedTripId)
					}
				}
			}

			when (result) {
				is Either.Left -> alertAndHide(result.value)
				is Either.Right -> {
					viewState.hideBookingProgress()
					eventBus.publish(SearchParam.NoArgsParam24())
					// A trip created here, on this tap or an earlier one, keeps its id in tripId, so a
					// retry books into it; its id is published.
					if (tripCreatedHere || filtering.selectedPreApprovedTrip != null) eventBus.publish(SearchParam.LongIdParam(result.value))
					viewState.onCreated()
				}
			}
		}
	}

	/**
	 * Removes every listener this presenter owns, so the bus stops delivering to a destroyed
	 * presenter.
	 */
	override fun onDestroy() {
		super.onDestroy()
		eventBus.unsubscribe(presenterEventHandler)
		eventBus.unsubscribe(this)
		eventBus.unsubscribe(presenterActionHandler)
		eventBus.unsubscribe(documentSavedListener)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The values are read into locals before launching, so the fare-price coroutine receives
		// the filter as it was at attach time.
		val fareId = filtering.fareId
		val filterTripId = filtering.tripId
		val companyId = filtering.companyId ?: 0L
		val date = filtering.date
		presenterScope.launch(block = FarePriceCoroutine(this, fareId, filterTripId, companyId, date, null))
		eventBus.subscribe(SearchParam.NoArgsParam6::class, presenterActionHandler)
		eventBus.subscribe(SearchParam.DocumentListParam::class, this)
		eventBus.subscribe(SearchParam.DocumentParam::class, this)
		eventBus.subscribe(SearchParam.DateParam::class, this)
		eventBus.subscribe(SearchParam.AnalyticSelectionParam::class, this)
		eventBus.subscribe(SearchParam.PreApprovedTripParam::class, this)
		presenterScope.launch(block = CountryListCoroutine(this, null))
	}

	private fun isNewTrip() = tripId == 0L
	/**
	 * A failed fetch redraws the passengers unchanged. The separate main-thread redraw below runs
	 * without waiting for the fetch result.
	 */
	fun fetchDocuments() {
		presenterScope.launch {
			val ids = filtering.passengers.map { it.passengerId }
			when (val result = fetchDocumentsUseCase(FetchDocumentsUseCase.FetchDocumentsRequest(ids, ServiceType.AVIA))) {
				is Either.Left -> viewState.populatePassengerContainers(filtering)
				is Either.Right -> attachDocuments(result.value)
			}
		}
		UiUtils.runOnMainThread {
			viewState.populatePassengerContainers(filtering)
		}
	}

	/**
	 * Each passenger's documents are replaced only when at least one incoming document has that
	 * passenger's id; passengers without a match keep their old list.
	 */
	private fun attachDocuments(documents: List<Document>) {
		filtering.passengers.forEach { passenger ->
			documents.filter { it.userId == passenger.passengerId }.let { docsForUser ->
				if (docsForUser.isNotEmpty()) {
					passenger.documents = docsForUser.map { originDocument ->
						if (originDocument.type in DocumentType.foreign()) {
							// The country comes from the countries already loaded; if none matches
							// countryId, or the list is still empty, country is set to null.
							val country = countries.find { it.id == originDocument.countryId }
							originDocument.copy(country = country)
						} else {
							originDocument
						}
					}
				}
			}
		}

		UiUtils.runOnMainThread {
			viewState.populatePassengerContainers(filtering)
		}
	}

	fun onProfileLoaded(profile: UserProfile?) {
		userProfile = profile
		// With no profile, the contact phone becomes an empty string and is sent that way when a
		// trip is created.
		phoneNumber = profile?.phone ?: ""
		viewState.updateResponsiblePerson(profile)
	}

	private fun alertAndHide(error: String) {
		systemMessageSender.alert(error)
		viewState.hideProgress()
	}

	// Names the click groups, the screen and the extracted coroutines read.
	@JvmField var firstTripField: LocalDate? = null
	@JvmField var secondTripField: LocalDate? = null
	/** Trip dates are asked for (and required) for a new trip of a company with daily allowance. */
	@JvmField var tripFieldsRequired = false
	@JvmField var usePreApprovedTrip = false
	@JvmField var hasPreApprovedTrips = false
	/** Ids of the company's required analytics; the trip is filled once each is among fieldValues' keys. */
	@JvmField var requiredFields: List<Long> = emptyList()
	/**
	 * This is the same map object as selectedAnalytics, not a copy, so toggleAnalytic changes are
	 * visible here at once.
	 */
	@JvmField val fieldValues: Map<Long, CompanyAnalyticSelection> = selectedAnalytics
	/** The responsible person is fixed (true) while a pre-approved trip is required. */
	var responsiblePersonEnabled: Boolean? = null
	val errorHandler: ErrorReporter get() = errorReporter
	/**
	 * Wraps the already-injected instance; evaluating it creates nothing new.
	 */
	val getCountryListUseCase: Lazy<LoadAllCities> = lazy { loadAllCities }
	val getFarePriceUseCase: Lazy<CyroNorService> = lazy { cyroNorService }
	val currentTripId: Long get() = tripId
	var countryList: List<Country>
		get() = countries
		set(value) { countries = value }

	/**
	 * These return the current filtering. Because bookTicket and onEvent reassign filtering with
	 * copies, a caller that keeps an old reference won't see later changes to its own fields.
	 */
	fun getCheckoutData() = filtering
	fun getTripDetails() = filtering
	fun filter() = filtering
	fun getMessageHandler() = systemMessageSender
	fun isTripRequired() = isNewTrip()
	fun proceedWithTrip() = bookTicket()
	fun continueBooking() = bookTicket()
	fun onAnalyticChanged(selection: CompanyAnalyticSelection) = toggleAnalytic(selection)
	fun showError(message: String) = alertAndHide(message)

	/** Passengers' documents changed elsewhere: they are fetched again. */
	fun reload() = fetchDocuments()

	/**
	 * Any event delivered to this listener triggers a new document fetch for every passenger.
	 */
	val documentSavedListener = EventBus.Listener { reload() }

	/** Documents are fetched once the countries are known, so foreign ones carry their country. */
	fun refreshCountries() = fetchDocuments()

	/**
	 * The fare's price for the chosen date has come: the screen is drawn with it. A new trip then
	 * asks whether the passengers need a pre-approved trip; a service for an existing trip is ready to book.
	 */
	fun fareDetailsCoroutine(details: List<CyroNorFareDetails>) {
		// The fare whose id equals fareIdForPrice is preferred, and otherwise the first one. With
		// an empty list, filtering keeps its price, and an existing fareInfo is never replaced by
		// the fare name.
		val fare = details.firstOrNull { it.id == filtering.fareIdForPrice } ?: details.firstOrNull()
		if (fare != null) filtering = filtering.copy(price = fare.price, fareInfo = filtering.fareInfo.ifEmpty { fare.name })
		viewState.bindTripDetails(filtering)
		viewState.populatePassengerContainers(filtering)
		viewState.bindRecyclerView(filtering)
		// Only a new trip needs the pre-approval and defaults flow; for an existing trip the
		// screen is ready to book.
		if (isTripRequired()) presenterScope.launch { checkPreApproval() } else viewState.hideProgress()
	}

	private suspend fun checkPreApproval() {
		val passengers = filtering.passengers.map { it.passengerId }
		when (val result = preapprovalDataUseCase(PreapprovalDataUseCase.PreapprovalDataRequest(passengers))) {
			is Either.Left -> showError(errorReporter.awaitErrorMessage(result.error, "getPreapprovalDataUseCase"))
			is Either.Right -> {
				usePreApprovedTrip = result.value.isPreApprovalNeeded
				// While a pre-approved trip is required, the responsible person stays fixed, so
				// the flag mirrors the need.
				responsiblePersonEnabled = usePreApprovedTrip
				if (usePreApprovedTrip) {
					// Both period bounds are the fare's single date; a missing company id is sent
					// as 0.
					val request = GetPreApprovedTripsUseCase.PreApprovedTripsRequest(filtering.date, filtering.date, filtering.price, passengers, filtering.companyId ?: 0L)
					when (val trips = getPreApprovedTripsUseCase(request)) {
						is Either.Left -> showError(errorReporter.awaitErrorMessage(trips.error, "getTripPreapprovalListUseCase"))
						is Either.Right -> {
							// Recorded even when empty, so the screen can show the pre-approval
							// fields with no trips to choose from.
							hasPreApprovedTrips = trips.value.isNotEmpty()
							viewState.hideProgress()
							viewState.showPreapprovalFields(trips.value)
						}
					}
				} else {
					viewState.enableTripFields()
					loadTripDefaults()
				}
			}
		}
	}

	/** The responsible person (the signed-in user), the company's analytics and whether trip dates are asked for. */
	private suspend fun loadTripDefaults() {
		val companyId = filtering.companyId ?: 0L
		// The three requests run in order. A failure of the defaults or the profile request
		// returns early and skips the later steps; a failure of the analytics request only shows
		// the error.
		when (val defaults = tripDefaultsUseCase()) {
			is Either.Left -> return showError(errorReporter.awaitErrorMessage(defaults.error, "getUserProfileUseCase"))
			is Either.Right -> viewState.populateCompany(companyId, filtering.companyName.orEmpty(), defaults.value)
		}
		when (val profile = getUserProfileUseCase(null)) {
			is Either.Left -> return showError(errorReporter.awaitErrorMessage(profile.error, "getUserProfileUseCase"))
			is Either.Right -> {
				onProfileLoaded(profile.value)
				// Trip dates are required only when the company's dailyAllowanceActive is exactly
				// true; a missing company counts as false.
				tripFieldsRequired = profile.value.company?.dailyAllowanceActive == true
				viewState.showDatePicker(tripFieldsRequired)
			}
		}
		when (val analytics = companyAnalyticsUseCase(CompanyAnalyticsUseCase.CompanyAnalyticsRequest(companyId, AnalyticsScreen.CHECKOUT))) {
			is Either.Left -> showError(errorReporter.awaitErrorMessage(analytics.error, "getCompanyAnalyticsUseCase"))
			is Either.Right -> {
				// Inactive analytics are neither shown nor required, so requiredFields lists only
				// active analytics that are marked required.
				val active = analytics.value.filter { it.isActive }
				requiredFields = active.filter { it.isRequired }.map { it.id }
				viewState.hideProgress()
				viewState.populateAnalytics(active)
			}
		}
	}
}
