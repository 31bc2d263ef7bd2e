package ru.cybenia.app.presentation.variant.hotel.checkout

import app.usecase.analytics.CompanyAnalyticsUseCase
import androidx.activity.z_2
import app.avia2.AviaDuplicateExecutor
import hotel.checkout.tasks.GetCountryListCoroutine
import hotel.checkout.tasks.PelvoVelView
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

/**
 * Презентер оформления бронирования номера в гостинице
 *
 */
@InjectViewState
class HotelVariantCheckoutPresenter : BasePresenter<PelvoVelView>(), EventBus.Listener {

    //Фильтр поиска отеля
    private lateinit var filtering: HotelSearchFilter

    //Название отеля
    private lateinit var variantName: String

    //Адрес отеля
    private lateinit var variantAddress: String

    //Количество звезд отеля
    private var stars: Int = 0

    //Стоимость отеля
    private var price: Double = 0.0

    //Выбранный тариф отеля
    private lateinit var room: HotelRoom

    //Время регистрации
    private lateinit var checkInTime: LocalTime

    //Время выезда
    private lateinit var checkOutTime: LocalTime

    //Промо код бронирования
    private var promoCode: String = ""

    private var needsPassport = false

    // Поездка ещё не создана, пока её id равен 0
    private val isTripNew: Boolean get() = tripId == 0L

    private var isLoading = false

    private var isPaymentRequired = false

    private lateinit var guests: List<Passenger>

    private var countries: List<Country> = emptyList()

    private val backDispatcher = z_2()

    /**
     * The domestic passport is offered only when it is required; international types are always
     * available.
     */
    val availableDocumentTypes: List<DocumentType>
        get() = if (needsPassport) {
            DocumentType.international() + DocumentType.PASSPORT
        } else DocumentType.international()

    private var userProfile: UserProfile? = null

    private var hotelImage: String by Delegates.notNull()

    //Выбранный пользователем участник поездки
    private var selectedPassenger: Passenger? = null

    private var isCompanyTrip: Boolean? = null

    //id поездки
    private var tripId: Long by Delegates.notNull()

    private var requestId: Long by FrozenVariable()

    private var variantId: Long by FrozenVariable()

    private var isRoundTrip = false

    //дата въезда
    private var checkInDate: LocalDate? = null

    //дата выезда
    private var checkOutDate: LocalDate? = null

    //количество гостей
    private var guestCount: Int = 0

    //номер телефона
    private var userPhone: String = ""

    private var passengerIds: List<Long> = emptyList()

    private val analyticSelections: LinkedHashMap<Long, CompanyAnalyticSelection> = LinkedHashMap()

    private val profileListener = CheckoutEventHandler(this, 4)

    private val checkoutListener = ServiceEventHandler(this, 4)

    //Use-case передачи данных бронирования
    private val bookHotelUseCase by inject<HotelRoomBookingUseCase>()

    private val updateTripUseCase by inject<TripUpdateUseCase>()

    private val tripRepository by inject<AviaDuplicateExecutor>()

    private val roomRepository by inject<GetUserProfileUseCase>()

    private val documentRepository by inject<LoadAllCities>()

    private val passengerRepository by inject<PreapprovalDataUseCase>()

    private val companyRepository by inject<AddPassengersToTripUseCase>()

    private val userRepository by inject<CompanyAnalyticsUseCase>()

    private val alleVoRepository by inject<GetPreApprovedTripsUseCase>()

    private val analyticsRepository by inject<TripDefaultsUseCase>()

    private val errorHandlerProvider by inject<FetchDocumentsUseCase>()

    private val notifier by inject<SystemMessageSender>()

    private val errorHandler by inject<ErrorReporter>()

    private val eventBus by inject<EventBus>()

    private fun showError(message: String) {
        notifier.alert(message)
        viewState.hideProgress()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each guest gets only the travel policies whose userId equals its passengerId; policies
        // with a null userId are never attached, and a null passenger list gives no guests.
        guests = filtering.passengers?.map { passenger ->
            val policies = filtering.listAlleVo.filter { policy ->
                policy.userId != null && policy.userId == passenger.passengerId
            }
            passenger.copy(alleVoRestrictions = policies.toMutableList())
        }.orEmpty()
        viewState.populateVariant(variantName, variantAddress, stars, price, room, filtering, checkInTime, checkOutTime)
        presenterScope.launch(block = GetCountryListCoroutine(this))
        presenterScope.launch(block = IsPreapprovalNeededCoroutine(this))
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
                // A passenger must be selected before a PassengerParam arrives, otherwise this
                // throws.
                val passenger = selectedPassenger!!
                val replacement = event.passenger
                // Swaps the selected guest and the replacement in place, e.g. [A, B, C] with A
                // selected and C chosen becomes [C, B, A]; if either is not in the list, the order
                // is unchanged.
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
                // Taking the pre-approved trip's id makes isTripNew false when that id is
                // non-zero, so booking goes straight into that trip without updating it first.
                tripId = event.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = event.trip)
                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }
            is SearchParam.DateParam -> {
                // A count of 0 sets the check-in date and any other count sets check-out; a
                // check-out earlier than the new check-in is cleared, e.g. check-out on the 10th
                // with check-in moved to the 12th, while equal dates are kept.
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

    private suspend fun bookHotel(tripId: Long, params: HotelRoomBookingParams): Either<String, Long> {
        // The trip id passed in always replaces the one in params.
        val newParams = params.copy(tripId = tripId)
        return when (val result = bookHotelUseCase.invoke(newParams)) {
            is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "bookHotelUseCase"))
            is Either.Right -> Either.Right(tripId)
        }
    }

    fun setAnalyticSelection(selection: CompanyAnalyticSelection) {
        // A listId of -1 removes the selection for that analytic; re-setting an existing analytic
        // keeps its original position in the insertion-ordered map.
        if (selection.listId != -1L) {
            analyticSelections[selection.analyticId] = selection
        } else {
            analyticSelections.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        userPhone = userProfile?.phone.orEmpty()
        viewState.updateResponsiblePerson(userProfile)
        // Only the first profile is taken; the profile listener is dropped once it arrives.
        eventBus.unsubscribe(profileListener)
    }

    fun bookTicket() {
        // Parameters are captured when booking starts; later guest or date changes do not affect
        // this request, and a guest without a selected document is sent with document id 0.
        val params = HotelRoomBookingParams(
                tripId = tripId,
                variantId = variantId,
                requestId = requestId,
                availabilityHash = room.availabilityHash,
                promoCode = promoCode,
                total = room.recommendedPrice.toDouble(),
                persons = guests.map { guest ->
                    HotelRoomBookingParams.Person(guest.passengerId, guest.selectedDocument?.id ?: 0L)
                },
                roomCount = filtering.roomCount,
                sendEmail = true,
        )
        presenterScope.launch {
            viewState.showBookingProgress()
            // Новая поездка сначала сохраняется, затем в неё бронируется номер
            val result: Either<String, Long> = if (!isTripNew) {
                bookHotel(tripId, params)
            } else {
                // A new trip needs a companyId in the filter and a loaded profile, otherwise the
                // coroutine throws.
                val updateParams = TripUpdateParams(
                        tripId = tripId,
                        companyId = filtering.companyId!!,
                        userId = userProfile!!.id,
                        userPhone = userPhone,
                        isCompanyTrip = false,
                        analyticSelections = analyticSelections.values.toList(),
                        guests = guests,
                        checkIn = checkInDate?.atTime(0, 0, 0),
                        checkOut = checkOutDate?.atTime(23, 59, 0)
                )
                val updateResult: Either<String, Long> = when (val result = updateTripUseCase.invoke(updateParams)) {
                    is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "updateTripUseCase"))
                    is Either.Right -> Either.Right(result.value)
                }
                // Booking runs only if the trip update succeeded, using the id the update returned
                // rather than the tripId field.
                when (updateResult) {
                    is Either.Left -> updateResult
                    is Either.Right -> bookHotel(updateResult.value, params)
                }
            }
            when (result) {
                is Either.Left -> {
                    // showError hides the general progress; the booking progress is hidden
                    // separately.
                    showError(result.error)
                    viewState.hideBookingProgress()
                }
                is Either.Right -> {
                    val bookedTripId = result.value
                    viewState.hideBookingProgress()
                    eventBus.publish(SearchParam.BookingCompleteParam())
                    // The booked trip id is announced only for a new trip or a pre-approved one.
                    if (isTripNew || filtering.selectedPreApprovedTrip != null) {
                        eventBus.publish(SearchParam.LongIdParam(bookedTripId))
                    }
                    viewState.onCreated()
                }
            }
        }
    }

    /**
     * Both the checkout listener and this presenter are unsubscribed before the base class is
     * destroyed.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(checkoutListener)
        eventBus.unsubscribe(this)
        super.onDestroy()
    }
}
