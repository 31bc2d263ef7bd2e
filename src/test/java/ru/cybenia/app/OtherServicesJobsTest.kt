package ru.cybenia.app

import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter
import ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter
import ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter
import java.time.LocalDate
import java.time.LocalTime
import app.module.SearchParam
import backend.rows
import app.usecase2.AvailableTripsUseCase
import app.usecase2.BookAlraBexUseCase
import app.usecase2.TripSearchUseCase
import either.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

/** Transfer, aeroexpress, VIP-lounge and "other" services: search, booking and the booked services' actions. */
class OtherServicesJobsTest : JobsTestBase() {
    private fun calls() = mutableMapOf<String, Array<Any?>?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> Map<String, Array<Any?>?>.list(command: String) = this[command]!![0] as List<T>

    private val koin get() = GlobalContext.get()

    /** The messages the program shows the user (alerts and snackbars). */
    private fun shown() = mutableListOf<String>().also { out ->
        koin.get<message.SystemMessageSender>().messages.subscribe { out += it.text ?: it.stringRes?.let { r -> org.robolectric.RuntimeEnvironment.getApplication().getString(r) }.toString() }
        Thread.setDefaultUncaughtExceptionHandler { _, e -> out += e.toString() }
    }
    private val ivanov = Passenger(0, 101, true, 5001, 0, "Ivan", "", "Ivanov", null, Gender.MALE, emptyList())

    private fun <T> Either<Throwable, *>.ok(): T = @Suppress("UNCHECKED_CAST") when (this) {
        is Either.Right -> value as T
        is Either.Left -> throw AssertionError(error)
    }

    private fun trip(id: Long = 5001): Trip = runBlocking { koin.get<app.trip.WeldaNiaUseCase>()(id).ok() }

    /** What the program threw on its own threads (coroutines), for a failure's message. */
    private val thrown = java.util.Collections.synchronizedList(mutableListOf<String>())

    @org.junit.Before
    fun watchThrown() = Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += "$e ${e.stackTrace.take(4)}" }

    /** The messages the program gives, kept with what it threw. */
    private fun listen() {
        koin.get<message.SystemMessageSender>().messages.subscribe { thrown += "said: ${it.text ?: it.stringRes?.let { r -> host.getString(r) }}" }
    }

    /** Waits for the condition; a failure names the screens and texts shown then, and what was thrown. */
    override fun expect(condition: () -> Boolean) {
        if (!await(condition)) org.junit.Assert.fail("${shown(activity!!.get())} ${texts()} thrown: $thrown")
    }

    /** "+", other service: the type picked in its sheet (rows named), a description (Send off without one), the request sent shows in Support. */
    @Test
    fun otherServiceRequestIsSentToTheManager() {
        host = loggedIn()
        tap(R.id.navigationAdd)
        tapService(ru.cybenia.app.domain.model.service.ServiceType.ARBITRARY)
        // the type card and the description field say what they take
        assertEquals(listOf(host.getString(R.string.screens_selector_service), host.getString(R.string.layout_hint_service_description)), listOf(reads(R.id.serviceTypeAdditionalView), reads(R.id.commentInputView)))
        tap(R.id.serviceSelectServiceAdditionalView)
        val visa = host.getString(R.string.visa_support)
        expect { textShown(visa) && textShown(host.getString(R.string.insurance)) }
        assertFalse(view<View>(R.id.btnProceed).isEnabled)
        tapRowShowing(R.id.recyclerView, visa)
        assertTrue(await { view<View>(R.id.btnProceed).isEnabled })
        tap(R.id.btnProceed)
        expect { views().none { it.id == R.id.btnProceed } && reads(R.id.serviceTypeAdditionalView) == visa }
        assertFalse(view<View>(R.id.btnSearch).isEnabled)
        tap(R.id.commentInputView)
        type(R.id.commentInputView, "Visa support letter for Armenia, 2 persons")
        assertTrue(fragments().filterIsInstance<ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment>().map { it.presenter.additionalFilter }.toString(), await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        expect { "AdditionalServicesFragment" !in shown(host) }
        tap(R.id.navigationSupport)
        expect { textShown("Visa support letter for Armenia") }
    }

    /** A new flight's checkout offers the company's pre-approved trips; the trip the user picks in the sheet takes the booking. */
    @Test
    fun pickedPreApprovedTripTakesTheBooking() {
        val host = loggedIn()
        val airport = { id: Long, code: String -> ru.cybenia.app.domain.model.Airport(id, 0, code, code, "Russia", "RU") }
        val found = calls()
        val list = ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter().apply {
            tripId = 0
            filteringState.value = ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter(companyId = 1, serviceClass = ru.cybenia.app.domain.model.service.avia.GarvaLinClass.ECONOMY,
                passengers = listOf(ivanov.copy(userBirthDate = LocalDate.of(1985, 4, 12))), airportPoints = listOf(ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter.Point(airport(11, "SVO"), airport(13, "LED"), today.plusDays(20))))
        }
        val listView = recorder(app.avia.filter2.AviaVariantListView::class.java, found)
        val shown = shown()
        list.attachView(listView)
        assertTrue("${found.keys} $shown", await { (found["populateAviaVariants"]?.get(0) as List<*>?)?.isNotEmpty() == true })
        val variant = found.list<ru.cybenia.app.domain.model.variant.avia.AviaVariant>("populateAviaVariants").first()
        val calls = calls()
        val checkout = ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter().apply {
            tripId = 0; isInternational = false; aviaVariant = variant; variantId = variant.id; filtering = list.filtering; price = variant.cost; directions = variant.directions
        }
        val view = recorder(avia.checkout.jobs.AviaCheckoutView::class.java, calls)
        checkout.attachView(view)
        assertTrue("${calls.keys} $shown", await { "showPreapprovalFields" in calls })
        // The sheet as the checkout's trip field opens it: the user ticks the trip and applies.
        val sheet = ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment()
        sheet.arguments = androidx.core.os.bundleOf("trip" to calls.list<TripPreApproved>("showPreapprovalFields"), "selected_trip" to null)
        sheet.show(host.supportFragmentManager, null)
        val rows = { sheet.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        assertTrue(await { rows()?.findViewHolderForAdapterPosition(0) != null })
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.selectorApplyButton).performClick()
        assertTrue(calls.keys.toString(), await { "populatePreApprovedTrip" in calls })
        val picked = calls["populatePreApprovedTrip"]!![0] as TripPreApproved
        assertEquals("Audit in Saint Petersburg", picked.description)
        koin.get<app.events.EventBus>().publish(SearchParam.DocumentParam(ru.cybenia.app.domain.model.Document(201, 101, 1, "4510123456",
            java.time.LocalDateTime.now(), expiryDate = null, type = ru.cybenia.app.domain.model.DocumentType.PASSPORT, isActive = true)))
        checkout.bookTicket()
        assertTrue("${calls.keys} $shown", await { "onCreated" in calls })
        assertTrue(trip(picked.tripId).aviaServices.any { it.directionMain?.firstSegment?.flightNumber == "6" })
    }

    // ---- through the screens, as a user ----

    private lateinit var host: ru.cybenia.app.ui.AppActivity

    /** A view of the form's page of that service (the pager keeps its neighbours' pages too), tapped. */
    private fun tapIn(page: Class<*>, id: Int) {
        var v: View? = null
        assertTrue("$id in ${page.simpleName}: ${shown(host)}", await { v = fragments().firstOrNull { page.isInstance(it) && it.view != null }?.view?.findViewById(id); v?.isShown == true })
        v!!.performClick()
    }

    /** What a field reads: its text, else its hint. */
    private fun reads(id: Int) = view<android.widget.TextView>(id).let { if (it.text.isNullOrEmpty()) it.hint?.toString() else it.text.toString() }

    /** The time picker dialog the field opened, set and confirmed. */
    private fun pickTime(hour: Int, minute: Int) {
        var dialog: android.app.TimePickerDialog? = null
        assertTrue(await { dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.TimePickerDialog>().lastOrNull { it.isShowing }; dialog != null })
        dialog!!.updateTime(hour, minute)
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The traveller sheet, the employee picked; then Search is on. */
    private fun pickTraveller(name: String) {
        tap(R.id.serviceAddPassengerView)
        tapRowShowing(R.id.employeeListView, name)
        expect { views().none { it.id == R.id.employeeListView } && textShown(name) }
    }

    /** The Sochi trip's menu: a new service for its travellers, the form's tab of that type. */
    private fun newServiceInSochiTrip(type: ru.cybenia.app.domain.model.service.ServiceType) {
        listen()
        newServiceInTrip("Sochi", type)
    }

    /**
     * The Sochi trip's new service, transfer (its travellers come along): Sheremetyevo to Tverskaya typed and picked, Search lists the car classes;
     * Standard's checkout takes the pick-up day, time, phone and flight; Book. The trip shows the transfer; its service
     * screen shows route, pick-up time, car, time limit and traveller; issued.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aTransferIsFoundBookedAndShownInItsTrip() {
        host = loggedIn()
        newServiceInSochiTrip(ru.cybenia.app.domain.model.service.ServiceType.TRANSFER)
        tap(R.id.serviceAddPointDepartureTransferView)
        type(R.id.searchInputView, "Sheremetyevo")
        tapRowShowing(R.id.selectorListView, "Sheremetyevo")
        tap(R.id.serviceAddPointArrivalTransferView)
        type(R.id.searchInputView, "Tverskaya")
        tapRowShowing(R.id.selectorListView, "Tverskaya")
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        expect { rowShowing(R.id.variantRecyclerView, "Standard") != null && rowShowing(R.id.variantRecyclerView, "Minivan") != null }
        tapRowShowing(R.id.variantRecyclerView, "Standard")
        expect { "TransferVariantCheckoutFragment" in shown(host) }
        val day = today.plusDays(44)
        // Book needs the pick-up day and time: their fields say so, and read what was picked
        assertEquals(listOf(host.getString(R.string.layout_hint_date), host.getString(R.string.layout_hint_time)), listOf(reads(R.id.dateFirstView), reads(R.id.timeFirstView)))
        tap(R.id.dateFirstView)
        tapDay(day)
        tap(R.id.timeFirstView)
        pickTime(9, 15)
        expect { reads(R.id.dateFirstView) == day.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) && reads(R.id.timeFirstView) == "09:15" }
        // the phone code's flag beside "+7" shows; Armenia picked in the code's sheet gives "+374" and its flag
        val flag = { view<android.widget.ImageView>(R.id.profileCountryPickerView).drawable.let { it != null && it.intrinsicWidth > 0 } }
        expect { reads(R.id.profilePhoneCodeView) == "+7" && flag() }
        tap(R.id.containerPhoneCode)
        tapRowShowing(R.id.countryListView, "Armenia")
        tap(R.id.btnSelectEmployee)
        expect { reads(R.id.profilePhoneCodeView) == "+374" && flag() }
        type(R.id.profilePhoneInputView, "77123456")
        type(R.id.startFirstEdit, "SU 1234")
        type(R.id.startSecondEdit, "Terminal B")
        tap(R.id.variantBookButton)
        expect { "TransferVariantCheckoutFragment" !in shown(host) }
        assertTrue(server.rows("services").any { "Tverskaya" in it && "+37477123456" in it })

        openTrip("Sochi")
        openCard("Tverskaya")
        expect { "TransferServiceFragment" in shown(host) && textShown("Tverskaya") && textShown("09:15") }
        assertTrue(texts().toString(), textShown("Ivanov") && textShown("Skoda Octavia") && textShown(host.getString(R.string.service_reserve_expires_in)) && texts().none { "null" in it || it == "stub" } && textShown("City Transfer"))
        // the status pill's words read on its colour (reserved: dark blue)
        val pill = view<android.widget.TextView>(R.id.serviceStatusName)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(pill.currentTextColor, pill.backgroundTintList!!.defaultColor) >= 4.5)
        tapText("Issue")
        tapText(host.getString(R.string.service_checkout))
        expect { status() == host.getString(ServiceStatus.TICKED.titleRes) }
    }

    /**
     * Orlov, whose company books without pre-approval, has no trip yet: the empty Trips tab's button opens
     * "+", transfer, for himself; Sheremetyevo to Tverskaya; Standard's checkout shows his company and him as the
     * trip's responsible person, takes the pick-up day, time, phone and flight; Book makes a new trip and leaves "+": the
     * main screen opens it, the transfer among its services.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aTransferFromTheEmptyTripListIsBookedIntoANewTripThatThenOpens() {
        host = loggedIn("orlov@example.com", "secret7")
        listen()
        tap(R.id.navigationTickets)
        expect { textShown(host.getString(R.string.selector_nothing_here)) }
        tap(R.id.action_button_view)
        tapService(ru.cybenia.app.domain.model.service.ServiceType.TRANSFER)
        tap(R.id.serviceAddPointDepartureTransferView)
        type(R.id.searchInputView, "Sheremetyevo")
        tapRowShowing(R.id.selectorListView, "Sheremetyevo")
        tap(R.id.serviceAddPointArrivalTransferView)
        type(R.id.searchInputView, "Tverskaya")
        tapRowShowing(R.id.selectorListView, "Tverskaya")
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        tapRowShowing(R.id.variantRecyclerView, "Standard")
        expect { "TransferVariantCheckoutFragment" in shown(host) && textShown("Cybenia South") && textShown("Orlov Maxim") }
        tap(R.id.dateFirstView)
        tapDay(today.plusDays(21))
        tap(R.id.timeFirstView)
        pickTime(8, 45)
        type(R.id.profilePhoneInputView, "9161234567")
        type(R.id.startFirstEdit, "SU 1010")
        type(R.id.startSecondEdit, "Terminal C")
        tap(R.id.variantBookButton)
        // Book closes the checkout and "+" with it, not onto its form: the main screen opens the new trip
        expect { "TransferVariantCheckoutFragment" !in shown(host) && "AdditionalServicesFragment" !in shown(host) && "TripDetailsFragment" in shown(host) }
        openCard("Tverskaya")
        expect { "TransferServiceFragment" in shown(host) && textShown("Tverskaya") && textShown("08:45") && textShown("Orlov") }
        // The Trips tab, empty before the booking, lists the new trip.
        tripRow("Orlov")
    }

    /** The Sochi trip's manual service (cost in roubles) opens from its card; a cancellation is asked for. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun otherServiceShowsItsCostAndItsCancellationIsRequested() {
        host = loggedIn()
        openTrip("Sochi")
        openCard("Conference fee Sochi Expo")
        expect { "ArbitraryServiceDetailFragment" in shown(host) && textShown("Conference fee Sochi Expo") }
        assertTrue(texts().toString(), texts().none { "null" in it } && textShown("\u20bd"))
        tapText("Request a return")
        tapText(host.getString(R.string.service_cancel))
        expect { textShown(host.getString(ServiceStatus.CANCEL_REQUEST.titleRes)) }
    }

    /** A plain traveller (not a coordinator) finds the form of "+" with himself as its traveller. */
    @Test
    fun aPlainTravellersFormStartsWithHimself() {
        host = loggedIn("smirnov@example.com", "secret4")
        tap(R.id.navigationAdd)
        tapService(ru.cybenia.app.domain.model.service.ServiceType.TRANSFER)
        tap(R.id.serviceAddPointDepartureTransferView)
        type(R.id.searchInputView, "Sheremetyevo")
        tapRowShowing(R.id.selectorListView, "Sheremetyevo")
        tap(R.id.serviceAddPointArrivalTransferView)
        type(R.id.searchInputView, "Tverskaya")
        tapRowShowing(R.id.selectorListView, "Tverskaya")
        // he books for himself: no traveller to pick, and Search is on once the route is given
        expect { view<View>(R.id.btnSearch).isEnabled }
        assertTrue(views().none { it.id == R.id.serviceAddPassengerView })
    }

    /**
     * "+", aeroexpress: a fare picked in its sheet, the sheet reopened on it and Standard picked, the day, the traveller;
     * Search opens the checkout with the fare's price and the traveller; his company books a new trip only into a pre-approved
     * one: the trip of those days picked; Book. That trip shows the aeroexpress; its service screen shows the fare and the
     * traveller; issued, then its tickets returned.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun anAeroexpressIsBookedIssuedAndShownInItsTrip() {
        host = loggedIn()
        listen()
        tap(R.id.navigationAdd)
        tapService(ru.cybenia.app.domain.model.service.ServiceType.AERO_EXPRESS)
        assertEquals(host.getString(R.string.screens_selector_fare), reads(R.id.serviceSelectServiceAdditionalView))
        for (fare in listOf("Business one-way", "Standard one-way")) {
            tap(R.id.serviceSelectServiceAdditionalView)
            tapRowShowing(R.id.selectorListView, fare)
            tap(R.id.btnSelectFare)
            expect { views().none { it.id == R.id.btnSelectFare } && textShown(fare) }
        }
        val day = today.plusDays(21)
        tap(R.id.serviceAddDateMainView)
        tapDay(day)
        addTravellerIfNone()
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        expect { "CyroNorCheckoutFragment" in shown(host) && textShown("Ivanov") }
        assertTrue(texts().toString(), texts().none { it.startsWith("0 ") || "null" in it })
        tap(R.id.tripSelector)
        expect { "PreApprovedTripSelectorBottomSheetFragment" in shown(host) }
        tapRowShowing(R.id.recyclerView, "#5018")
        tap(R.id.selectorApplyButton)
        tap(R.id.variantBookButton)
        expect { "CyroNorCheckoutFragment" !in shown(host) }

        openTrip("Saint Petersburg")
        openCard(day.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM")))
        expect { "CyroNorServiceFragment" in shown(host) && textShown("Standard one-way") }
        expect { "CyroNorServiceFragment" in shown(host) && textShown("Ivanov") }
        assertTrue(texts().toString(), texts().none { "null" in it } && !textShown(host.getString(R.string.service_reserve_expired)))
        tapText("Issue")
        tapText(host.getString(R.string.service_checkout))
        // issued, it offers what its screen acts on: its cancel (no tickets to download)
        expect { textShown(host.getString(ServiceStatus.TICKED.titleRes)) && "Download tickets" !in texts() }
        tapText("Cancel")
        tapText(host.getString(R.string.service_cancel))
        expect { textShown(host.getString(ServiceStatus.CANCELLED.titleRes)) }
        // the Sochi trip's reserved aeroexpress, annulled, offers no restore (its screen and card act on none)
        openTrip("Sochi")
        openCard(host.getString(R.string.title_aero_express))
        tapText("Annul")
        tapText(host.getString(R.string.service_annul_execute))
        expect { textShown(host.getString(ServiceStatus.ANNULLED.titleRes)) && texts().none { it in listOf("Restore", "Issue", "Annul") } }
    }

    /**
     * The Sochi trip's new service, VIP lounge: Sochi Adler picked, direction departure, the day; Search lists the
     * Sochi hall; its details, Book; Book asks for the flight first; the checkout takes its destination, time and number; Book. The trip shows the
     * lounge; its service screen shows the hall and the traveller; issued, then cancelled.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aVipLoungeIsFoundBookedAndCancelledWithAPenalty() {
        host = loggedIn()
        newServiceInSochiTrip(ru.cybenia.app.domain.model.service.ServiceType.VIP_HALL)
        tap(R.id.serviceAddPlaceView)
        type(R.id.input, "AER")
        tapRowShowing(R.id.selectorListView, "Sochi Adler")
        // the airport picked shows on the form at once
        expect { textsIn(view(R.id.serviceAddPlaceView)).any { "Sochi Adler" in it } }
        tap(R.id.serviceAddRouteView)
        tapRowShowing(R.id.directionRecyclerView, host.getString(ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant.Direction.DEPARTURE.nameRes))
        tap(R.id.selectorApplyButton)
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(11))
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        tapRowShowing(R.id.variantRecyclerView, "VIP hall Sochi")
        expect { "AlraBexVariantDetailsFragment" in shown(host) && textShown("VIP hall Sochi") && textShown("15 600 ₽") && textShown("Time in the lounge: 3 h") }
        tap(R.id.bookButton)
        expect { "AlraBexCheckoutFragment" in shown(host) && textShown("Ivanov") }
        // Book with the flight's fields empty says what is missing
        tap(R.id.btnBook)
        expect { textShown(host.getString(R.string.message_trip_create_fields_invalid)) }
        assertEquals(listOf(host.getString(R.string.layout_hint_to), host.getString(R.string.layout_hint_time)), listOf(reads(R.id.routeSecondView), reads(R.id.timeView)))
        tap(R.id.routeSecondView)
        type(R.id.searchInputView, "SVO")
        tapRowShowing(R.id.selectorListView, "Sheremetyevo")
        tap(R.id.timeView)
        pickTime(7, 40)
        expect { reads(R.id.routeSecondView)!!.contains("Sheremetyevo") && reads(R.id.timeView) == "07:40" }
        type(R.id.flightNumberEditText, "SU 1402")
        tap(R.id.btnBook)
        expect { "AlraBexCheckoutFragment" !in shown(host) }

        openTrip("Sochi")
        openCard("VIP hall Sochi")
        expect { "AlraBexServiceFragment" in shown(host) && textShown("Ivanov") }
        assertTrue(texts().toString(), texts().none { "null" in it })
        tapText("Issue")
        tapText(host.getString(R.string.service_checkout))
        expect { textShown(host.getString(ServiceStatus.TICKED.titleRes)) }
        // the voucher prints after the storage alert, agreed and granted: saved to Downloads and offered to a PDF viewer
        agreeingToStorage { tapText("Print voucher") }
        val voucher = offered()
        assertTrue(voucher.toString(), voucher.type == "application/pdf" && downloaded(voucher).readText().contains("Ivanov"))
        tapText("Cancel")
        tapText(host.getString(R.string.service_cancel))
        expect { textShown(host.getString(ServiceStatus.CANCELLED.titleRes)) }
    }

    /**
     * "+", VIP lounge: Sheremetyevo picked (no direction), the day; Search lists its lounge once for departures and once
     * for arrivals; the filter screen's direction "arrival" leaves one; its details show the hall.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun vipLoungeSearchListsTheHallsAndTheFilterNarrowsThem() {
        host = loggedIn()
        newServiceInSochiTrip(ru.cybenia.app.domain.model.service.ServiceType.VIP_HALL)
        tap(R.id.serviceAddPlaceView)
        type(R.id.input, "SVO")
        tapRowShowing(R.id.selectorListView, "Sheremetyevo")
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(9))
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        val departure = host.getString(ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant.Direction.DEPARTURE.nameRes)
        val arrival = host.getString(ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant.Direction.ARRIVAL.nameRes)
        val rows = { views().filter { it.id == R.id.variantRecyclerView }.filterIsInstance<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { textsIn(rv.getChildAt(it)) } } }
        expect { rows().count { r -> r.any { "Business lounge Sheremetyevo B" in it } } == 2 }
        // the list's filter icon: the filter screen, direction arrival ticked, Apply
        val filterIcon = { views().filterIsInstance<androidx.appcompat.widget.AppCompatImageButton>().lastOrNull { b -> b.hasOnClickListeners() && generateSequence(b.parent) { it.parent }.any { (it as? View)?.id == R.id.toolbar } } }
        expect { filterIcon() != null }
        filterIcon()!!.performClick()
        expect { "AlraBexDetailedFilterFragment" in shown(host) }
        tapRowShowing(R.id.directionRecyclerView, arrival)
        tap(R.id.btnProceed)
        expect { "AlraBexDetailedFilterFragment" !in shown(host) && rows().count { r -> r.any { "Business lounge Sheremetyevo B" in it } } == 1 }
        assertTrue(rows().toString(), rows().none { r -> r.any { departure in it } })
        tapRowShowing(R.id.variantRecyclerView, "Business lounge Sheremetyevo B")
        expect { "AlraBexVariantDetailsFragment" in shown(host) && textShown("Business lounge Sheremetyevo B") }
    }

    /**
     * Ivanov's issued Sochi flight returned from its screen, and at once, while the success notice shows, its
     * flight opened: the notice's second runs out after the screen's view has gone, and the app stays up on the flight's
     * directions.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun openingTheFlightRightAfterItsReturnKeepsTheAppUp() {
        host = loggedIn()
        openTrip("Sochi")
        val cards = view<RecyclerView>(R.id.tripServices, settle = true)
        // the trip's reload can reorder its cards: the flight's row is found and tapped in one step
        expect {
            val index = (0 until (cards.adapter?.itemCount ?: 0)).firstOrNull { (cards.adapter as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it) is garvalin.GarvaLinItem } ?: -1
            if (index >= 0 && "GarvaLinDetailFragment" !in shown(host)) cards.findViewHolderForAdapterPosition(index)?.itemView?.performClick() ?: cards.scrollToPosition(index)
            "GarvaLinDetailFragment" in shown(host) && textShown("Ivanov")
        }
        // the screen reloads on its own: a tap on a button being replaced is lost
        expect { "GarvaLinReturnBottomSheetFragment" in shown(host) || run { views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == "Request a return" }?.performClick(); false } }
        tapRowShowing(R.id.serviceReturnTicketListView, "Ivanov")
        tap(R.id.serviceReturnButton)
        expect { textShown(host.getString(R.string.service_action_success)) }
        view<RecyclerView>(R.id.serviceFlightsListView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        expect { "GarvaLinDirectionsFragment" in shown(host) }
        // on a device the app would have ended (Firebase's session client throws here of its own)
        assertTrue(thrown.toString(), thrown.none { "Exception" in it && "firebase" !in it })
    }

    /**
     * A cancellation that costs a penalty: Ivanov's lounge at Sheremetyevo for tomorrow's arrival, issued; in its
     * trip, the lounge's cancel, confirmed: the penalty sheet asks to accept the backend's penalty (half the 4 500 price so
     * close to the flight), Confirm; the lounge is cancelled with that penalty.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aVipLoungeCancelledCloseToItsFlightAsksToAcceptThePenalty() {
        host = loggedIn()
        listen()
        openTrip("Moscow")
        val card = { rowShowing(R.id.tripServices, "Business lounge Sheremetyevo B") }
        val cardTexts = { card()?.let { textsIn(it) }.orEmpty() }
        expect { host.getString(ServiceStatus.TICKED.titleRes) in cardTexts() && "4 500 ₽" in cardTexts() }
        // the card's cancel, tapped again while the trip's reload replaces the card, until its confirmation shows
        val cancel = host.getString(R.string.service_cancel)
        expect { textShown(cancel) || run { card()?.let { c -> views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == "Cancel" && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } } }?.performClick(); false } }
        tapText(cancel)
        expect { "AlraBexCancelPenaltyBottomSheetFragment" in shown(host) && textShown(host.getString(R.string.layout_cancel_penalty_title)) }
        assertEquals("2250", view<android.widget.EditText>(R.id.penaltyEditText).text.toString())
        assertTrue(view<View>(R.id.acceptButton).isEnabled)
        tap(R.id.acceptButton)
        expect { "AlraBexCancelPenaltyBottomSheetFragment" !in shown(host) }
        // the trip reloads: the lounge is cancelled and costs the penalty kept
        expect { host.getString(ServiceStatus.CANCELLED.titleRes) in cardTexts() && "2 250 ₽" in cardTexts() }
    }
}
