package ru.cybenia.app.presentation.variant.transfer

import app.ui.avia.PresenterActionHandler
import app.usecase.analytics.CompanyAnalyticsUseCase
import androidx.activity.z_2
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.presentation.events.CheckoutEventHandler
import app.presentation.events.ServiceEventHandler
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.global.presentation.BasePresenter
import service.arbitrary.PresenterEventHandler
import transfer.checkout.tasks.BookingView
import transfer.checkout.tasks.LoadCountryListCoroutine
import transfer.checkout.tasks.PreapprovalChecker
import transfer.checkout.tasks.UserProfileLoader
import transfer2.TransferSearchUseCase
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import java.time.LocalDate
import java.time.LocalTime
import kotlin.properties.Delegates
import org.koin.core.component.get
import prefs.PrefsWrapper

@InjectViewState
class TransferVariantCheckoutPresenter : BasePresenter<BookingView>(), EventBus.Listener {
    var transferVariant: TransferVariant? = null
    /**
     * Must be assigned before onFirstViewAttach or onEvent runs; both read it and would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var filtering: TransferSearchFilter
    var isLoading = false
    var isSubmitting = false
    var isCheckoutEnabled = false

    var selectedOptionIndex = 0

    var countries = listOf<Country>()
    val onBackPressedDispatcher = z_2()

    var tripIds = listOf<Long>()

    val analyticSelections = linkedMapOf<Long, CompanyAnalyticSelection>()

    val dataSource = CheckoutEventHandler(this, 5)

    val sessionController = ServiceEventHandler(this, 5)

    val paymentResultHandler = PresenterEventHandler(this, 6)

    val bookingSubscriber = PresenterActionHandler(this, 7)

    val eventBusService: TripDefaultsUseCase by inject()
    private val tripServiceA: GetPreApprovedTripsUseCase by inject()
    private val tripServiceB: CompanyAnalyticsUseCase by inject()
    private val tripServiceC: AddPassengersToTripUseCase by inject()
    private val tripServiceD: PreapprovalDataUseCase by inject()
    private val tripServiceE: LoadAllCities by inject()
    private val tripServiceF: GetUserProfileUseCase by inject()
    private val tripServiceG: TripUpdateUseCase by inject()
    private val tripServiceH: TransferSearchUseCase by inject()
    val eventBus: EventBus by inject()
    val loggerService: ErrorReporter by inject()
    private val analyticsService: SystemMessageSender by inject()

    /**
     * Reading tripId before it is assigned throws IllegalStateException, so this must not be read
     * until tripId is set.
     */
    val isNewTrip get() = tripId == 0L

    var departureDate: LocalDate? = null

    var arrivalDate: LocalDate? = null

    var pickupDate: LocalDate? = null

    var dropoffDate: LocalDate? = null

    var pickupTime: LocalTime? = null

    var dropoffTime: LocalTime? = null

    var email: String = ""

    var comment: String = ""

    var phone: String = ""

    var userProfile: UserProfile? = null

    var passengers: List<Passenger> = listOf()
        set(value) {
            field = value
        }

    var tripId: Long by Delegates.notNull()

    var currencySymbol: String by Delegates.notNull()

    var saveForLater: Boolean? = null

    override fun onEvent(
        e: SearchParam
    ) {
        when (e) {
            is SearchParam.PreApprovedTripParam -> {
                // A pre-approved trip supplies its own tripId, so isNewTrip depends on that trip's
                // id from here on.
                tripId = e.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = e.trip)
                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }

            is SearchParam.CountryParam -> {
                viewState.populatePhoneCode(e.country)
            }

            is SearchParam.AnalyticSelectionParam -> {
                onAnalyticSelected(e.selection)
            }

            else -> {}
        }
    }

    // Used from the launched coroutines: hides both progress indicators and shows the message
    private fun reportError(
        errorMessage: String
    ) {
        viewState.hideProgress()
        viewState.hideBookingProgress()
        analyticsService.alert(errorMessage)
    }

    fun onAnalyticSelected(
        selection: CompanyAnalyticSelection
    ) {
        // A listId of -1 clears the stored selection for that analytic; any other value adds or
        // replaces it, keyed by analyticId.
        if (selection.listId != -1L) {
            analyticSelections[selection.analyticId] = selection
        } else {
            analyticSelections.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    fun setTime(
        time: LocalTime,
        index: Int
    ) {
        // Index 0 is pickup and 1 is dropoff; any other index stores nothing but is still passed
        // to the view.
        when (index) {
            0 -> pickupTime = time
            1 -> dropoffTime = time
        }
        viewState.populateTime(time, index)
    }

    fun applyUserProfile(
        profile: UserProfile
    ) {
        userProfile = profile
        filtering = filtering.copy(responsiblePerson = profile.getLastNameAndInitials())
        // Falls back to an empty phone when the profile has none, so filtering never receives
        // null.
        phone = userProfile?.phone ?: ""
        filtering = filtering.copy(contactPhone = phone)
        viewState.updateResponsiblePerson(profile)
    }

    override fun onDestroy() {
        // Removes the subscriptions made in onFirstViewAttach before the presenter is torn down.
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Определяем пассажира и загружаем его профиль
        filtering.passengers.firstOrNull()?.let { passenger ->
            presenterScope.launch {
                UserProfileLoader(
                    this@TransferVariantCheckoutPresenter,
                    passenger.passengerId
                )
            }
        }

        passengers = filtering.passengers

        // When transferVariant is null the view gets no variant to show.
        transferVariant?.let { tariff ->
            viewState.populateVariant(tariff)
        }

        viewState.populatePassengerContainers(passengers)

        // The pre-approval check runs only when tripId is 0.
        if (isNewTrip) {
            presenterScope.launch {
                PreapprovalChecker(this@TransferVariantCheckoutPresenter)
            }
        }

        presenterScope.launch {
            LoadCountryListCoroutine(this@TransferVariantCheckoutPresenter)
        }

        eventBus.subscribe(
            SearchParam.CountryParam::class, this
        )

        eventBus.subscribe(
            SearchParam.AnalyticSelectionParam::class, this
        )

        eventBus.subscribe(
            SearchParam.PreApprovedTripParam::class, this
        )

        // DateParam goes to paymentResultHandler instead of this presenter, so onEvent does not
        // need a branch for it.
        eventBus.subscribe(
            SearchParam.DateParam::class, paymentResultHandler
        )
    }


    var searchFilter: TransferSearchFilter
        get() = filtering
        set(value) { filtering = value }

    val getTripPreapprovalListUseCase get() = tripServiceA
    val getCompanyAnalyticsUseCase get() = tripServiceB
    val getPreapprovalDataUseCase get() = tripServiceD
    val countryListUseCase get() = tripServiceE

    /** A user's profile; null asks for the signed-in user. */
    suspend fun getUserProfileUseCase(id: Long?) = tripServiceF(id ?: get<PrefsWrapper>().getUserId().get())

    fun showError(message: String) = reportError(message)

    var returnDate: LocalDate?
        get() = arrivalDate
        set(value) { arrivalDate = value }

    companion object {
        /** The delegated properties, as the event handlers written in Java read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(TransferVariantCheckoutPresenter::tripId, TransferVariantCheckoutPresenter::currencySymbol)

        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = delegatedProperties
    }
}
