package ru.cybenia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.AppActivity
import app.avia.filter2.AviaVariantListView
import app.events.EventBus
import app.module.SearchParam
import app.navigation4.AppRouter
import app.navigation4.FragmentScreenKt.fragmentScreen
import avia.filter.view.AviaDetailedFilterView
import avia.filter.view.AviaFilterSortView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.presentation.variant.avia.filters.AviaSortTypePresenter
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter
import ru.cybenia.app.ui.fragment.variant.avia.details.AviaVariantFlightDetailsFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import ru.cybenia.app.domain.model.RoutePointDirection
import kotlinx.coroutines.runBlocking
import app.presentation.views.AirportsView
import ru.cybenia.app.presentation.selector.AviaAirportSelectorPresenter
import app.service.avia.AviaTicketFilterView
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter
import app.trip.WeldaNiaUseCase
import avia.checkout.jobs.AviaCheckoutView
import either.Either
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import app.data.gateway.AviaGatewayImpl
import app.domain.AviaApi
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.params.AviaSegmentParams
import ru.cybenia.app.domain.model.variant.avia.AviaWayType

/** The flight jobs: search and list, filter and sort, variant details, the booked flight and its after-sales. */
class AviaJobsTest : JobsTestBase() {
    private val bus get() = GlobalContext.get().get<EventBus>()
    private val views = mutableListOf<Any>()
    private fun <T : Any> keep(view: T) = view.also { views += it }


    private val ivanov = Passenger(101, 101, true, 5001, 1, "Ivan", "Ivanovich", "Ivanov", LocalDate.of(1985, 4, 12), Gender.MALE, emptyList())

    /** A long press on the row showing the text, as the user ticks a filter's airline; the row's texts. */
    private fun longPressRowShowing(recyclerId: Int, text: String): List<String> {
        var row: View? = null
        assertTrue("row showing $text", await {
            val list = views().filterIsInstance<RecyclerView>().firstOrNull { it.id == recyclerId } ?: return@await false
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> textsIn(r).any { text in it } }
            row != null
        })
        row!!.performLongClick()
        return textsIn(row!!)
    }

    /** The flight form of "+", filled as a user fills it: airports typed and picked, the date tapped (economy, the default class). */
    private fun searchFlights(date: LocalDate, login: String = "ivanov@example.com", password: String = "secret1", traveller: String = "Ivanov", business: Boolean = false, to: String = "Sochi", code: String = "AER", first: () -> Unit = {}): AppActivity {
        val host = loggedIn(login, password)
        first()
        tap(R.id.navigationAdd)
        tapService(ServiceType.AVIA)
        // Ivanov coordinates several companies: the form offers the company row, showing his own.
        if (traveller == "Ivanov") assertTrue(texts().toString(), await { view<TextView>(R.id.serviceAddCompanyView).text == "Cybenia Demo" })
        tap(R.id.serviceAddPointDepartureAviaView)
        type(R.id.searchInputView, "Sheremetyevo")
        tapRowShowing(R.id.selectorListView, "SVO")
        tap(R.id.serviceAddPointArrivalAviaView)
        type(R.id.searchInputView, to)
        tapRowShowing(R.id.selectorListView, code)
        tap(R.id.serviceAddDateMainAviaView)
        tapDay(date)
        if (business) pickBusinessClass()
        addTravellerIfNone(traveller)
        assertTrue(texts().toString(), await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        return host
    }

    /**
     * "+" -> flight as Ivanov, a coordinator of several companies: the form offers the company row (his own company
     * first); airports typed and picked, the date tapped and a traveller make Search list the SVO -> AER flight; its
     * checkout shows his company and passport. His company books only into pre-approved trips: the pre-approved sheet
     * lists his trip of those days (#5018), and Book closes the checkout on the variant list. Backing out to the
     * main screen then opens trip #5018, the new flight among its services.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun plusFlightFormSearchesAndBooksIntoThePreApprovedTrip() {
        lateinit var before: List<String>
        val host = searchFlights(today.plusDays(21)) { before = tripRow("Trip 5018") }
        tapRowShowing(R.id.aviaVariantListView, "11 225 ₽")
        assertTrue(texts().toString(), await { "AviaVariantCheckoutFragment" in shown(host) && textShown("Passport 4510 123456") && textShown("Cybenia Demo") && textShown("11 225") })
        // The passenger's document opens the document sheet with his passports; the one picked shows.
        tap(R.id.documentContainer)
        tapRowShowing(R.id.documentsListView, "4510 123456")
        tap(R.id.btnSelectDocument)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("Passport 4510 123456") })
        tap(R.id.tripSelector)
        tapRowShowing(R.id.recyclerView, "#5018")
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("#5018") })
        tap(R.id.variantBookButton)
        assertTrue(shown(host).toString() + texts(), await { "AviaVariantCheckoutFragment" !in shown(host) && "AviaVariantListFragment" in shown(host) })
        // Back from the list leaves "+", not to its form: the main screen opens the trip booked into; the user scrolls it to the flight.
        host.onBackPressed()
        val ok = await { "TripDetailsFragment" in shown(host) && "AdditionalServicesFragment" !in shown(host) && textShown("5018") && (rowShowing(R.id.tripServices, "SVO - AER")?.let { "11 225 ₽" in textsIn(it) } == true || run { views().filter { it.id == R.id.tripServices }.forEach { it.scrollBy(0, 150) }; false }) }
        assertTrue(shown(host).toString() + texts(), ok)
        // The Trips tab, seen before the booking, shows the trip anew, at the cost its details show.
        val cost = texts().first { it.endsWith("₽") }
        assertTrue(cost in tripRow("Trip 5018", before))
        // its total counts the flight as its card and the checkout read it, fee once
        assertEquals(11225.0, listOf(cost, before.first { it.endsWith("₽") }).map { t -> t.filter { it.isDigit() || it == '.' }.toDouble() }.reduce(Double::minus), 0.0)
    }

    /**
     * The form's traveller sheet: a name nobody has shows the sheet's empty state, which reads "Nothing found"
     * and "Try a different search"; Ivanov and Petrov, each
     * found by name and picked, both show on the form.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun travellerSheetPicksTwoTravellersForTheForm() {
        loggedIn()
        tap(R.id.navigationAdd)
        tapService(ServiceType.AVIA)
        for (name in listOf("Ivanov", "Petrov")) {
            tap(R.id.serviceAddPassengerView)
            assertTrue("rows, then none for a name nobody has", await { view<RecyclerView>(R.id.employeeListView).childCount > 0 && !textShown("Nothing found") } && type(R.id.searchInputView, "Nobodyov").let { await { textShown("Nothing found") && textShown("Try a different search") && view<RecyclerView>(R.id.employeeListView).childCount == 0 } })
            type(R.id.searchInputView, name)
            tapRowShowing(R.id.employeeListView, name)
            assertTrue(await { ShadowDialog.getShownDialogs().none { it.isShowing } })
        }
        assertTrue(texts().toString(), await { listOf("Ivanov", "Petrov").all { n -> views().any { it.id == R.id.serviceAddPassengerListView && textsIn(it).any { t -> n in t } } } })
    }

    /** The form's class row: its sheet's Business row, then Apply. */
    private fun pickBusinessClass() {
        tap(R.id.serviceAddClassAviaView)
        tapRowShowing(R.id.classRecyclerView, "Business")
        tap(R.id.selectorApplyButton)
        assertTrue(await { ShadowDialog.getShownDialogs().none { it.isShowing } })
    }

    /** The variant list's rows that show a price, top to bottom. */
    private fun variantRows(): List<String> = views().filterIsInstance<RecyclerView>().filter { it.id == R.id.aviaVariantListView }
        .flatMap { list -> (0 until list.childCount).map { textsIn(list.getChildAt(it)).joinToString(" ") } }.filter { "₽" in it }

    /**
     * The list's filter, as Ivanov: business class SVO -> AER lists S7 (32 500 ₽) above Aeroflot (37 100 ₽),
     * by price. The toolbar's filter opens the filter screen with both; its sort sheet's travel time puts the shorter
     * Aeroflot flight first, and the price bar drawn down to 35 000 leaves one flight; Apply shows the list so.
     * Reopened, the filter holds that price (the bar short of 37 100, its clear button showing). Then the price bar
     * drawn back up to 37 100 (2 results) and Aeroflot's row (from 37 100 ₽), ticked by a long press alone, leave only Aeroflot's flight;
     * reopened once more, Aeroflot's row is checked (S7's not) and the airlines' clear button shows. The departure time
     * bar's pins read 06:30 and 08:15 (the airlines cleared: 2 results); its left pin dragged to the middle and let go,
     * it reads a later time and its clear button shows, and the count, then the list after Apply, keep Aeroflot's 08:15 flight alone;
     * reopened, the time bar's clear button puts the pins back to 06:30 and 08:15: 2 results.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun listFilterSortsAndNarrowsTheVariants() {
        val host = searchFlights(today.plusDays(24), business = true)
        assertTrue(texts().toString(), await { variantRows().let { it.size == 2 && "32 500 ₽" in it[0] && "37 100 ₽" in it[1] } })
        tapToolbarButton()
        assertTrue(texts().toString(), await { "AviaDetailedFilterFragment" in shown(host) && textShown("Show 2 results") && listOf("Price", "Airlines", "Aeroflot", "S7").all { textShown(it) } })
        tap(R.id.sortButton)
        tapRowShowing(R.id.sortTypeRecyclerView, "travel time")
        tap(R.id.btnSelect)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && view<TextView>(R.id.sortButton).text == host.getString(R.string.avia_sort_by_travel_time) })
        tap(R.id.filtersUpdateButton)
        assertTrue(texts().toString(), await { "AviaDetailedFilterFragment" !in shown(host) && variantRows().let { it.size == 2 && "37 100 ₽" in it[0] && "32 500 ₽" in it[1] } })
        tapToolbarButton()
        assertTrue(shown(host).toString(), await { "AviaDetailedFilterFragment" in shown(host) })
        view<com.appyvet.materialrangebar.RangeBar>(R.id.filtersPriceRangeBar, settle = true).setRangePinsByValue(32500f, 35000f)
        assertTrue(texts().toString(), await { textShown("Show 1 result") })
        tap(R.id.filtersUpdateButton)
        assertTrue(texts().toString(), await { "AviaDetailedFilterFragment" !in shown(host) && variantRows().let { it.size == 1 && "32 500 ₽" in it[0] } })
        tapToolbarButton()
        // Reopened, the filter holds the price applied: the bar's right pin stays short of 37 100 and its clear button shows.
        assertTrue(await { "AviaDetailedFilterFragment" in shown(host) && views().any { it.id == R.id.btnPriceClear } && view<com.appyvet.materialrangebar.RangeBar>(R.id.filtersPriceRangeBar).rightPinValue.toFloat() < 37100f } || throw AssertionError(shown(host).toString() + texts()))
        view<com.appyvet.materialrangebar.RangeBar>(R.id.filtersPriceRangeBar, settle = true).setRangePinsByValue(32500f, 37100f)
        assertTrue(texts().toString(), await { textShown("Show 2 results") })
        val aeroflot = longPressRowShowing(R.id.aviaCompanyRecyclerView, "Aeroflot")
        assertTrue(aeroflot.toString() + texts(), aeroflot.any { "37 100" in it } && await { textShown("Show 1 result") })
        tap(R.id.filtersUpdateButton)
        assertTrue(texts().toString(), await { "AviaDetailedFilterFragment" !in shown(host) && variantRows().let { it.size == 1 && "37 100 ₽" in it[0] } })
        // Reopened again, Aeroflot's row is checked and the airlines' clear button shows.
        tapToolbarButton()
        assertTrue(await { "AviaDetailedFilterFragment" in shown(host) && airlineChecked("Aeroflot") == true && airlineChecked("S7") == false && views().any { it.id == R.id.btnAirLineClear } }
            || throw AssertionError("Aeroflot ${airlineChecked("Aeroflot")}, S7 ${airlineChecked("S7")}, clear ${views().any { it.id == R.id.btnAirLineClear }}: " + shown(host) + texts()))
        tap(R.id.btnAirLineClear)
        assertTrue(texts().toString(), await { airlineChecked("Aeroflot") == false && textShown("Show 2 results") })
        val bar = view<View>(R.id.aviaFilterToTimeSeekBar, settle = true)
        assertEquals(listOf("06:30", "08:15"), drawnTexts(bar))
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height * 0.66f, 0))
        assertTrue(drawnTexts(bar).toString(), await { views().any { it.id == R.id.btnClearTimeRange } } && drawnTexts(bar).let { it[0] > "06:30" && it.all { t -> Regex("\\d\\d:\\d\\d").matches(t) } })
        // The later departure range leaves S7's 06:30 flight out: the count, then the list after Apply, keep Aeroflot's 08:15 alone.
        assertTrue(texts().toString(), await { textShown("Show 1 result") })
        tap(R.id.filtersUpdateButton)
        assertTrue(texts().toString(), await { "AviaDetailedFilterFragment" !in shown(host) && variantRows().let { it.size == 1 && "37 100 ₽" in it[0] } })
        // Reopened, the time bar's clear button puts its pins back to the whole range: 2 results again.
        tapToolbarButton()
        tap(R.id.btnClearTimeRange)
        assertTrue(texts().toString(), await { textShown("Show 2 results") && drawnTexts(view(R.id.aviaFilterToTimeSeekBar)) == listOf("06:30", "08:15") })
    }

    /** A fare's refund or exchange part reads its amount whole: a bare number stays as it is, a unit after it is set off by a space. */
    @Test
    fun fareConditionPartKeepsItsNumberWhole() {
        assertEquals("20", app.avia.adapter.RefundUnitSpacer.INSTANCE.invoke("20"))
        assertEquals("150", app.avia.adapter.ExchangeUnitSpacer.INSTANCE.invoke("150"))
        assertEquals("20 EUR", app.avia.adapter.RefundUnitSpacer.INSTANCE.invoke("20EUR"))
    }

    /** The texts a view draws (a range bar's pin labels), as the user reads them on screen. */
    private fun drawnTexts(v: View) = mutableListOf<String>().also { out ->
        v.draw(object : Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { out += text }
        })
    }

    /** Whether the filter's airline row showing the name has its box checked (null while no such row shows). */
    private fun airlineChecked(name: String): Boolean? = views().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.aviaCompanyRecyclerView }?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> textsIn(r).any { name in it } }?.findViewById<android.widget.CheckBox>(R.id.digestCheckboxView)?.isChecked
    }

    /**
     * The checkout's flight: SVO -> KZN lists more flights than a page (20); the list scrolled to the 21st
     * (19:20, 8 465 ₽), its checkout's segment row opens the variant's details, which show the flight: Aeroflot's
     * SVO -> KZN at 19:20, its segment's flight number and aircraft (SU 1221, Airbus A320); Back returns to the checkout.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun checkoutSegmentOpensTheFlightDetails() {
        val host = searchFlights(today.plusDays(25), to = "Kazan", code = "KZN")
        tapRowShowing(R.id.aviaVariantListView, "8 465 ₽")
        assertTrue(texts().toString(), await { "AviaVariantCheckoutFragment" in shown(host) && textShown("Passport 4510 123456") })
        tapRow(R.id.aviaVariantSegmentListView, 0)
        assertTrue(shown(host).toString() + texts(), await {
            "AviaVariantFlightDetailsFragment" in shown(host) && textShown("Aeroflot") && textShown("SVO") && textShown("KZN") && textShown("19:20")
        })
        // the segment's row reads its flight number and aircraft; Back returns to the checkout
        assertTrue(texts().toString(), await { textShown("1221") && textShown("Airbus A320") })
        host.onBackPressed()
        assertTrue(shown(host).toString() + texts(), await { "AviaVariantFlightDetailsFragment" !in shown(host) && "AviaVariantCheckoutFragment" in shown(host) && textShown("Passport 4510 123456") })
    }

    /**
     * Company analytics in the checkout, as Sidorova: her company (Cybenia North) books without pre-approval,
     * so the checkout loads its analytics, the cost centre (a list) and the project (a text); the cost centre's sheet
     * offers its values, and the one picked shows in the checkout.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun checkoutOffersTheCompanysAnalytics() {
        val host = searchFlights(today.plusDays(26), "sidorova@example.com", "secret3", "Sidorova")
        tapRowShowing(R.id.aviaVariantListView, "11 225 ₽")
        assertTrue(texts().toString(), await { "AviaVariantCheckoutFragment" in shown(host) && textShown("Cost centre") && textShown("Project") })
        tap(R.id.companyAnalyticView)
        tapRowShowing(R.id.analyticFieldListView, "Field works")
        tap(R.id.btnProceed)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && view<TextView>(R.id.companyAnalyticView).text == "Field works" })
        // Into a new trip: she is its responsible person, Change opens the employee sheet (closed by Back), the trip's dates (labelled, with a size) are picked, Book books.
        assertTrue(texts().toString(), await { view<TextView>(R.id.fioView).text.contains("Sidorova") })
        tap(R.id.changeButton)
        assertTrue(shown(host).toString(), await { "EmployeeSelectorBottomSheetFragment" in shown(host) })
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("Trip dates") && view<View>(R.id.firstDateView).width > 0 })
        tap(R.id.firstDateView)
        tapDay(today.plusDays(26))
        tap(R.id.secondDateView)
        tapDay(today.plusDays(27))
        tap(R.id.variantBookButton)
        assertTrue(shown(host).toString() + texts(), await { "AviaVariantCheckoutFragment" !in shown(host) && "AviaVariantListFragment" in shown(host) })
    }

    /** Books (and issues) Ivanov's economy seat SVO -> AER on the date through the app's avia gateway, as checkout and the issue button do. */
    private fun bookedFlight(date: LocalDate, issue: Boolean = false): Long = runBlocking {
        val avia = GlobalContext.get().get<AviaApi>() as AviaGatewayImpl
        val variant = avia.searchFlights(5001, 1, 3, 1, 0, 0, GarvaLinClass.ECONOMY, AviaWayType.ONE_WAY,
            listOf(AviaSegmentParams(0, "SVO", "AER", date.toString())), emptyList(), listOf(101L)).first()
        val passport = Document(201, 101, 1, "4510123456", LocalDateTime.now(), expiryDate = null, type = DocumentType.PASSPORT, isActive = true)
        val booked = avia.getBookingDigest(5001, variant.id, listOf(ivanov.copy(selectedDocument = passport)), 1)
        if (issue) avia.confirmAviaBooking(booked.serviceId, 1)
        booked.serviceId
    }

    /** The flight screen of a flight of Ivanov's Sochi trip (5001), as the trip's avia card opens it; 0: the trip's first flight. */
    private fun flight(calls: MutableMap<String, Array<Any?>?>, id: Long = 0, trip: Long = 5001): GarvaLinPresenter {
        val presenter = GarvaLinPresenter().apply { tripId = trip; serviceId = id }
        presenter.attachView(keep(recorder(app.avia.AviaView::class.java, calls)))
        assertTrue(calls.keys.toString(), await { "populateGarvaLin" in calls && "hideProgress" in calls })
        presenter.serviceId = service(calls).id
        return presenter
    }

    private fun service(calls: Map<String, Array<Any?>?>) = calls["populateGarvaLin"]!![0] as GarvaLin

    @Test
    fun issueButtonIssuesTheBookedFlight() {
        loggedIn("ivanov@example.com", "secret1")
        val calls = mutableMapOf<String, Array<Any?>?>()
        val flight = flight(calls, bookedFlight(today.plusDays(12)))
        assertEquals(ServiceStatus.RESERVED, service(calls).status)
        calls.clear()
        // The price-changed sheet's issue button.
        bus.publish(SearchParam.TicketIdParam(flight.serviceId))
        assertTrue(calls.keys.toString(), await { calls["populateGarvaLin"]?.let { service(calls).status } == ServiceStatus.TICKED })
        assertTrue(service(calls).tickets.single().number.startsWith("555"))
    }
}
