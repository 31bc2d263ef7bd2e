/*
 * Runs the hotel room checkout screen: it holds the chosen variant, guests, trip dates and
 * analytic selections, keeps the view in step with them, and books the room. The variant state
 * (searchFilter, selectedRoom, variantName, check-in and check-out times, tripId and the other
 * notNull and lateinit values) must be assigned before onFirstViewAttach, which builds the guest
 * list, fills the view and subscribes to EventBus parameter types. Later events from other screens
 * reach onEvent, which swaps guests, attaches documents, changes dates or picks a pre-approved
 * trip. Booking runs createTrip, then bookService with its duplicate check, then bookTicket, which
 * saves a new trip before booking into it.
 */
package ru.cybenia.app.presentation.variant.hotel.checkout

import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.avia2.AviaDuplicateExecutor
import hotel.checkout.tasks.GetCountryListCoroutine
import hotel.checkout.tasks.HotelCheckoutView
import hotel.checkout.tasks.IsPreapprovalNeededCoroutine
import app.core.FrozenVariable
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.presentation.events.CheckoutEventHandler
import app.presentation.events.ServiceEventHandler
import app.domain.hotel.HotelRoomBookingUseCase
import java.time.LocalDate
import java.time.LocalTime
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import org.koin.core.component.get
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.HotelRoomBookingParams
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import app.navigation4.AppRouter
import hotel.checkout.tasks.checkDuplicates
import hotel.checkout.tasks.setPassengersToTrip
import ru.cybenia.app.domain.model.params.DuplicateParams

/**
 * Презентер оформления бронирования номера в гостинице
 *
 */
@InjectViewState
class HotelVariantCheckoutPresenter : BasePresenter<HotelCheckoutView>(), EventBus.Listener {

    //Фильтр поиска отеля
    private lateinit var filtering: HotelSearchFilter

    //Название отеля
    lateinit var variantName: String

    //Адрес отеля
    private lateinit var variantAddress: String

    //Количество звезд отеля
    private var stars: Int = 0

    //Стоимость отеля
    private var price: Double = 0.0

    //Выбранный тариф отеля
    private lateinit var room: HotelRoom

    //Время регистрации
    lateinit var checkInTime: LocalTime

    //Время выезда
    lateinit var checkOutTime: LocalTime

    //Промо код бронирования
    private var promoCode: String = ""

    /**
     * When true, availableDocumentTypes adds PASSPORT to the international types; it is set
     * through isRusPassportAvailable.
     */
    private var needsPassport = false

    // Поездка ещё не создана, пока её id равен 0
    val isTripNew: Boolean get() = tripId == 0L

    var isLoading = false

    var isPaymentRequired = false

    /**
     * Assigned in onFirstViewAttach and replaced as a whole list by onEvent, so reading it before
     * the first attach throws.
     */
    lateinit var guests: List<Passenger>

    var countries: List<Country> = emptyList()

    val backDispatcher = CurrencySymbolDelegate()

    /**
     * For example, with needsPassport false the list is only DocumentType.international(); with
     * true, PASSPORT is appended at the end.
     */
    val availableDocumentTypes: List<DocumentType>
        get() = if (needsPassport) {
            DocumentType.international() + DocumentType.PASSPORT
        } else DocumentType.international()

    /**
     * Written only by setUserProfile; a new trip cannot be booked while it is null, because
     * bookTicket dereferences it with !!.
     */
    var userProfile: UserProfile? = null
        private set

    /**
     * Reading this before it is assigned throws IllegalStateException, as Delegates.notNull does.
     */
    var hotelImage: String by Delegates.notNull()

    //Выбранный пользователем участник поездки
    var selectedPassenger: Passenger? = null

    var isCompanyTrip: Boolean? = null

    //id поездки
    var tripId: Long by Delegates.notNull()
    /**
     * Becomes true only after updateTripUseCase succeeds in bookTicket, and decides whether the
     * booked trip id is published.
     */
    private var tripCreatedHere = false

    var requestId: Long by FrozenVariable()

    var variantId: Long by FrozenVariable()

    /**
     * When true, createTrip refuses a new trip unless both check-in and check-out dates are
     * chosen.
     */
    var isRoundTrip = false

    //дата въезда
    private var checkInDate: LocalDate? = null

    //дата выезда
    private var checkOutDate: LocalDate? = null
    /** The check-in calendar opens on the chosen check-in date. */
    val defaultDate get() = checkInDate

    //количество гостей
    var guestCount: Int = 0

    //номер телефона
    private var userPhone: String = ""

    var passengerIds: List<Long> = emptyList()

    /**
     * Keyed by analyticId, so one selection is kept per analytic; the insertion order of the
     * LinkedHashMap sets the order of the list sent with a new trip, and replacing a key keeps its
     * place.
     */
    val analyticSelections: LinkedHashMap<Long, CompanyAnalyticSelection> = LinkedHashMap()

    /**
     * Subscribed to UserProfileParam only by selectResponsiblePerson, and removed again by
     * setUserProfile or onDestroy.
     */
    val profileListener = CheckoutEventHandler(this, 4)

    /**
     * Exposed as documentSavedListener and unsubscribed in onDestroy.
     */
    private val checkoutListener = ServiceEventHandler(this, 4)

    //Use-case передачи данных бронирования
    private val bookHotelUseCase by inject<HotelRoomBookingUseCase>()

    private val updateTripUseCase by inject<TripUpdateUseCase>()

    val tripRepository by inject<AviaDuplicateExecutor>()

    val roomRepository by inject<GetUserProfileUseCase>()

    val documentRepository by inject<LoadAllCities>()

    val passengerRepository by inject<PreapprovalDataUseCase>()

    val companyRepository by inject<AddPassengersToTripUseCase>()

    val userRepository by inject<CompanyAnalyticsUseCase>()

    val alleVoRepository by inject<GetPreApprovedTripsUseCase>()

    val analyticsRepository by inject<TripDefaultsUseCase>()

    val errorHandlerProvider by inject<FetchDocumentsUseCase>()

    val notifier by inject<SystemMessageSender>()

    val errorHandler by inject<ErrorReporter>()

    val eventBus by inject<EventBus>()

    /**
     * Hides the general progress as well, so failure paths need no separate call for it.
     */
    fun showError(message: String) {
        notifier.alert(message)
        viewState.hideProgress()
    }

    /**
     * Each passenger from the filter gets the policies of listAlleVo whose userId equals its
     * passengerId; a policy with a null userId never matches. For example, passenger 7 keeps only
     * the policies for user 7. A null passenger list gives no guests.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        guests = filtering.passengers?.map { passenger ->
            val policies = filtering.listAlleVo.filter { policy ->
                policy.userId != null && policy.userId == passenger.passengerId
            }
            passenger.copy(alleVoRestrictions = policies.toMutableList())
        }.orEmpty()
        viewState.populateVariant(variantName, variantAddress, stars, price, room, filtering, checkInTime, checkOutTime)
        // Both are launched in presenterScope with this presenter and are cancelled with it.
        presenterScope.launch(block = GetCountryListCoroutine(this))
        presenterScope.launch(block = IsPreapprovalNeededCoroutine(this))
        // Six parameter types are subscribed, but onEvent has no branch for UserProfileParam, so
        // those events change nothing here.
        eventBus.subscribe(SearchParam.UserProfileParam::class, this)
        eventBus.subscribe(SearchParam.PassengerParam::class, this)
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.DocumentParam::class, this)
        eventBus.subscribe(SearchParam.PreApprovedTripParam::class, this)
        eventBus.subscribe(SearchParam.AnalyticSelectionParam::class, this)
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.PassengerParam -> {
                // selectedPassenger must be set before a PassengerParam arrives, otherwise this
                // throws.
                val passenger = selectedPassenger!!
                val replacement = event.passenger
                // The selected guest and the replacement swap places: for [A, B, C] with A
                // selected and C chosen, the list becomes [C, B, A]. If either is not found by
                // equals, the list stays the same but the view is still refreshed.
                val userIndex = guests.indexOf(passenger)
                val replacementIndex = guests.indexOf(replacement)
                if (userIndex != -1 && replacementIndex != -1) {
                    guests = guests.toMutableList().also { guests ->
                        guests[userIndex] = replacement
                        guests[replacementIndex] = passenger
                    }.toList()
                }
                viewState.populateAgeGuests(guests, filtering.roomCount)
            }
            is SearchParam.PreApprovedTripParam -> {
                // The pre-approved trip's id replaces tripId, so isTripNew turns false unless that
                // id is 0.
                tripId = event.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = event.trip)
                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }
            is SearchParam.DateParam -> {
                // A count of 0 sets check-in; any other count sets check-out. A check-in later
                // than the current check-out clears the check-out: check-out on the 10th and
                // check-in moved to the 12th leaves no check-out, while equal dates keep it.
                if (event.count == 0) {
                    checkInDate = event.date
                    val checkOut = checkOutDate
                    if (checkOut != null && checkInDate!! > checkOut) {
                        checkOutDate = null
                    }
                } else {
                    checkOutDate = event.date
                }
                viewState.populateTripDates(checkInDate, checkOutDate)
            }
            is SearchParam.DocumentParam -> {
                // Every guest whose passengerId equals the document's userId gets it; others are
                // left as they are.
                guests = guests.map {
                    if (it.passengerId == event.document.userId)
                        it.copy(selectedDocument = event.document)
                    else it
                }
                viewState.populateAgeGuests(guests, filtering.roomCount)
            }
            is SearchParam.AnalyticSelectionParam -> setAnalyticSelection(event.selection)
        }
    }

    /**
     * The params carry the tripId read when bookTicket was called, which is 0 for a new trip, so
     * the id is copied in here. On success the given tripId is returned; on failure the error is
     * turned into a message tagged with the use case name.
     */
    private suspend fun bookHotel(tripId: Long, params: HotelRoomBookingParams): Either<String, Long> {
        val newParams = params.copy(tripId = tripId)
        return when (val result = bookHotelUseCase.invoke(newParams)) {
            is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "bookHotelUseCase"))
            is Either.Right -> Either.Right(tripId)
        }
    }

    fun setAnalyticSelection(selection: CompanyAnalyticSelection) {
        // A listId of -1 clears the selection for that analytic; any other value stores or
        // replaces it.
        if (selection.listId != -1L) {
            analyticSelections[selection.analyticId] = selection
        } else {
            analyticSelections.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    /**
     * A null profile leaves an empty phone. The profile listener is removed, so each
     * selectResponsiblePerson call takes one profile.
     */
    fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        userPhone = userProfile?.phone.orEmpty()
        viewState.updateResponsiblePerson(userProfile)
        eventBus.unsubscribe(profileListener)
    }

    fun bookTicket() {
        // A guest without a document is sent with document id 0; createTrip keeps that from
        // happening. Duplicates are allowed because bookService has already run the duplicate
        // check.
        val params = HotelRoomBookingParams(
                tripId = tripId,
                variantId = variantId,
                requestId = requestId,
                roomHash = room.availabilityHash,
                comment = promoCode,
                price = room.recommendedPrice.toDouble(),
                guests = guests.map { guest ->
                    HotelRoomBookingParams.Person(guest.passengerId, guest.selectedDocument?.id ?: 0L)
                },
                roomCount = filtering.roomCount,
                allowDuplicate = true,
        )
        presenterScope.launch {
            viewState.showBookingProgress()
            // Новая поездка сначала сохраняется, затем в неё бронируется номер
            val result: Either<String, Long> = if (!isTripNew) {
                bookHotel(tripId, params)
            } else {
                // companyId and userProfile are dereferenced with !!; createTrip checks the
                // profile but not the company. The trip starts at midnight of check-in and ends at
                // 23:59 of check-out.
                val updateParams = TripUpdateParams(
                        tripId = tripId,
                        companyId = filtering.companyId!!,
                        contactPersonId = userProfile!!.id,
                        contactPhone = userPhone,
                        isPrivate = false,
                        analyticSelections = analyticSelections.values.toList(),
                        passengers = guests,
                        startDate = checkInDate?.atTime(0, 0, 0),
                        endDate = checkOutDate?.atTime(23, 59, 0)
                )
                // On success the returned id becomes tripId, so if the booking then fails, a later
                // call sees an existing trip and books into it without creating another.
                val updateResult: Either<String, Long> = when (val result = updateTripUseCase.invoke(updateParams)) {
                    is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "updateTripUseCase"))
                    is Either.Right -> { tripId = result.value; tripCreatedHere = true; Either.Right(result.value) }
                }
                when (updateResult) {
                    is Either.Left -> updateResult
                    is Either.Right -> bookHotel(updateResult.value, params)
                }
            }
            when (result) {
                is Either.Left -> {
                    // showError hides the general progress; the booking progress is hidden next.
                    showError(result.error)
                    viewState.hideBookingProgress()
                }
                is Either.Right -> {
                    val bookedTripId = result.value
                    viewState.hideBookingProgress()
                    // NoArgsParam24 is published after every successful booking, whatever the
                    // trip.
                    eventBus.publish(SearchParam.NoArgsParam24())
                    // The booked trip id is announced only for a trip created here or a pre-approved one.
                    if (tripCreatedHere || filtering.selectedPreApprovedTrip != null) {
                        eventBus.publish(SearchParam.LongIdParam(bookedTripId))
                    }
                    viewState.onCreated()
                }
            }
        }
    }

    /**
     * The checkout and profile listeners and this presenter are unsubscribed before the base class
     * is destroyed.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(checkoutListener)
        eventBus.unsubscribe(profileListener)
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    private val router by inject<AppRouter>()

    /**
     * Callers set the private state through these properties before the first attach; reading one
     * of the lateinit ones earlier throws.
     */
    var searchFilter: HotelSearchFilter
        get() = filtering
        set(value) { filtering = value }

    var selectedRoom: HotelRoom
        get() = room
        set(value) { room = value }

    var variantDescription: String
        get() = variantAddress
        set(value) { variantAddress = value }

    var ratingStars: Int
        get() = stars
        set(value) { stars = value }

    var ratingNumber: Double
        get() = price
        set(value) { price = value }

    var isRusPassportAvailable: Boolean
        get() = needsPassport
        set(value) { needsPassport = value }

    /**
     * A null value is stored as an empty string, so the getter never returns null.
     */
    var comment: String?
        get() = promoCode
        set(value) { promoCode = value.orEmpty() }

    val resultBus: EventBus get() = eventBus

    /** Reloads the guests' documents once one of them is saved. */
    val documentSavedListener: EventBus.Listener get() = checkoutListener

    val companyAnalyticsUseCase get() = userRepository
    val tripDefaultsUseCase get() = analyticsRepository
    val fetchDocumentsUseCase get() = errorHandlerProvider
    val addPassengersToTripUseCase get() = companyRepository

    /**
     * Without an id, the stored user id is read from PrefsWrapper, resolved through Koin at call
     * time.
     */
    suspend fun getUserProfileUseCase(id: Long?) =
        roomRepository(id ?: get<prefs.PrefsWrapper>().getUserId().get())

    suspend fun setPassengers() = setPassengersToTrip()

    /**
     * Pairs with setUserProfile, which removes this subscription once a profile arrives.
     */
    fun selectResponsiblePerson() = eventBus.subscribe(SearchParam.UserProfileParam::class, profileListener)

    /** Books once the guests have documents; a new trip also needs the responsible person, and its dates where they are asked for. */
    fun createTrip() {
        when {
            // && binds tighter than ||, so the dates are checked only for a round trip. An
            // existing trip needs only documents; a new one also needs a profile. For example, a
            // new one-way trip with a profile and documents passes even without dates.
            guests.any { it.selectedDocument == null } ||
                (isTripNew && (userProfile == null || isRoundTrip && (checkInDate == null || checkOutDate == null))) ->
                notifier.showRes(ru.cybenia.app.R.string.message_trip_create_fields_invalid)
            else -> bookService()
        }
    }

    /** The duplicate check runs first; bookTicket follows when there is none or the user goes on. */
    fun bookService() {
        // The date comes from the search filter, not from the checkInDate chosen on this screen;
        // without one the list is empty.
        val dates = listOfNotNull(filtering.checkInDate?.toString())
        presenterScope.launch {
            checkDuplicates(DuplicateParams(dates, guests.map { it.passengerId.toInt() }, DuplicateParams.BookType.HOTEL))
        }
    }

    val tripCheckInDate: LocalDate? get() = checkInDate

    val tripCheckOutDate: LocalDate? get() = checkOutDate

    companion object {
        /** The delegated properties, as the event handlers written in Java read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(HotelVariantCheckoutPresenter::hotelImage, HotelVariantCheckoutPresenter::tripId, HotelVariantCheckoutPresenter::requestId, HotelVariantCheckoutPresenter::variantId)
    }
}
