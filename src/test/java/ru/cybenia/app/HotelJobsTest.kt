package ru.cybenia.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import ru.cybenia.app.domain.model.service.ServiceType
import app.events.EventBus
import app.hotel.variantlist.HotelResultsView
import app.hotel.variantlist.HotelVariantsView
import app.hotel.view.HotelView
import app.module.SearchParam
import app.presentation.views.HotelCitiesView
import hotel.filter.HotelFilterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.koin.core.context.GlobalContext
import app.domain.hotel.HotelRoomBookingUseCase
import either.Either
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.params.HotelRoomBookingParams
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.hotel.HotelBookingDigest
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.presentation.selector.HotelCitySelectorPresenter
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantDetailsPresenter
import hotel.checkout.tasks.HotelCheckoutView
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantMapPresenter
import java.time.LocalDate

/** Hotel jobs against the stand-in backend: search (list), filter and sort, details and rooms, checkout, the booked hotel, cancelling it. */
class HotelJobsTest : JobsTestBase() {
    private val bus get() = GlobalContext.get().get<EventBus>()

    /** The city picked in the search form's city selector. */
    private fun city(query: String): HotelCity {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = HotelCitySelectorPresenter()
        val view = recorder(HotelCitiesView::class.java, calls)
        presenter.attachView(view)
        presenter.searchQuery.value = query
        assertTrue(await { (calls["populateHotelCityList"]?.get(0) as List<*>?)?.isNotEmpty() == true })
        presenter.detachView(view)
        return (calls["populateHotelCityList"]!![0] as List<*>).first() as HotelCity
    }

    private fun search(query: String = "Sochi", guests: Int = 1, inDays: Long = 20) = HotelSearchFilter(
        companyId = 1, city = city(query), checkInDate = today.plusDays(inDays), checkOutDate = today.plusDays(inDays + 2),
        passengers = listOf(Passenger(0, 101, true, 0, 0, "Ivan", "", "Ivanov", LocalDate.of(1985, 3, 1), Gender.MALE, emptyList()),
            Passenger(0, 102, true, 0, 0, "Petr", "", "Petrov", LocalDate.of(1980, 5, 2), Gender.MALE, emptyList())).take(guests)
    )

    private class Listed(val presenter: HotelVariantListPresenter, val view: HotelResultsView, val calls: MutableMap<String, Array<Any?>?>) {
        @Suppress("UNCHECKED_CAST")
        val shown get() = calls["showFilteredVariants"]?.get(2) as List<HotelVariant>?
    }

    private fun list(filter: HotelSearchFilter): Listed {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = HotelVariantListPresenter()
        presenter.lastSearchTime = 5001
        presenter.searchParams = filter
        val listed = Listed(presenter, recorder(HotelResultsView::class.java, calls), calls)
        presenter.attachView(listed.view)
        assertTrue(await { presenter.isLastPage && listed.shown?.isNotEmpty() == true })
        return listed
    }

    /**
     * "+" -> hotel: the city typed and picked, check-in and check-out tapped and a traveller make Search list Sochi's
     * hotels with their prices; the list's Map choice turns the page to the map, the title bar's back arrow back to the
     * list; Back from the list returns to the form, its Search button showing again.
     */
    @Test
    fun plusHotelFormListsTheCitysHotels() {
        // while the search runs, the progress bar under the title bar shows, 3 dp tall
        var barShown = false
        val host = searchHotels(beforeSearch = {
            activity!!.get().window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
                barShown = barShown || views().any { it is ru.cybenia.app.global.ui.view.CybeniaProgressBar && it.height > 0 }
            }
        })
        assertTrue(texts().toString(), await { textShown("Sea Breeze Sochi") && textShown("10 400 ₽") && textShown("Adler Park Inn") && textShown("6 800 ₽") })
        assertTrue("the progress bar showed 0 px tall", barShown)
        assertTrue(texts().toString(), await { onScreen(labelled("List")) && onScreen(labelled("Map")) })
        tap(R.id.variantSecondRadioButton)
        assertTrue(await { onScreen(view(R.id.hotelVariantMapView)) && !onScreen(view(R.id.variantListView)) })
        tap(R.id.toolbarBackButton)
        assertTrue(await { rowShowing(R.id.variantListView, "Sea Breeze Sochi")?.let { onScreen(it) } == true && !onScreen(view(R.id.hotelVariantMapView)) })
        host.onBackPressed()
        assertTrue(await { !host.isFinishing && "HotelVariantListFragment" !in shown(host) && views().any { it.id == R.id.btnSearch } } || throw AssertionError("finishing ${host.isFinishing}: " + shown(host) + texts()))
    }

    /**
     * The hotel list's row opens the hotel: its details with every room of each group (Standard double, Junior
     * suite); a room opens the checkout with the guest's passport, which his document sheet picks again. Ivanov's company books only into pre-approved
     * trips: the pre-approved sheet lists his trip of those days (#5018), and Book closes the checkout on the hotel's
     * details. Backing out to the main screen then opens trip #5018, the new room's hotel among its services.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun hotelDetailsShowAllRoomsAndARoomBooksIntoThePreApprovedTrip() {
        // From the 21st day: the class's other tests book Ivanov a room from the 20th, which would be a duplicate.
        lateinit var before: List<String>
        val host = searchHotels(21, { before = tripRow("Trip 5018") })
        tapRowShowing(R.id.variantListView, "Sea Breeze Sochi")
        assertTrue(texts().toString(), await { "HotelVariantDetailsFragment" in shown(host) && textShown("Standard double") && textShown("Junior suite") && textShown("23 600 ₽") })
        // "On the map" shows this one hotel on its map; the map's arrow returns to its details.
        tap(R.id.mapButton)
        assertTrue(shown(host).toString(), await { "HotelVariantMapSingleFragment" in shown(host) })
        tap(R.id.toolbarBackButton)
        assertTrue(shown(host).toString(), await { "HotelVariantMapSingleFragment" !in shown(host) && textShown("Junior suite") })
        // The check-in row's sheet, over the details, offers times up to the hotel's 14:00; an earlier one picked closes it and
        // the row reads it. The check-out row's offers times from 12:00; a later one likewise. The room's checkout reads both.
        fun lastTime() = view<RecyclerView>(R.id.sortTypeRecyclerView).run { scrollBy(0, 10_000); textsIn(getChildAt(childCount - 1)) }
        tap(R.id.hotelVariantCheckInTimeContainer)
        assertTrue(texts().toString(), await { view<TextView>(R.id.titleView).text.toString() == "Check-in time" && "HotelVariantDetailsFragment" in shown(host) && lastTime() == listOf("14:00") })
        tapRowShowing(R.id.sortTypeRecyclerView, "10:00")
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && view<TextView>(R.id.hotelVariantCheckInTimeView).text.toString() == "10:00" })
        tap(R.id.hotelVariantCheckOutTimeContainer)
        assertTrue(texts().toString(), await { view<TextView>(R.id.titleView).text.toString() == "Check-out time" && "HotelVariantDetailsFragment" in shown(host) && textsIn(view(R.id.sortTypeRecyclerView)).firstOrNull() == "12:00" })
        tapRowShowing(R.id.sortTypeRecyclerView, "15:00")
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && view<TextView>(R.id.hotelVariantCheckOutTimeView).text.toString() == "15:00" })
        tapRowShowing(R.id.recyclerView, "Standard double")
        assertTrue(texts().toString(), await { "HotelVariantCheckoutFragment" in shown(host) && textShown("Passport 4510 123456") && textShown("Cybenia Demo") })
        assertTrue(texts().toString(), textsIn(screenView("HotelVariantCheckoutFragment")!!).containsAll(listOf("Check-in after 10:00", "Check-out before 15:00")))
        // The guest's document opens the document sheet with his passports; the one picked shows.
        tap(R.id.documentContainer)
        tapRowShowing(R.id.documentsListView, "4510 123456")
        tap(R.id.btnSelectDocument)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("Passport 4510 123456") })
        tap(R.id.tripSelector)
        tapRowShowing(R.id.recyclerView, "#5018")
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("#5018") })
        tap(R.id.variantBookButton)
        assertTrue(shown(host).toString() + texts(), await { "HotelVariantCheckoutFragment" !in shown(host) && "HotelVariantDetailsFragment" in shown(host) })
        // The details' arrow returns to the hotel list; Back from the list leaves "+", not to its form: the main screen opens the trip booked into; the user scrolls it to the hotel.
        tap(R.id.toolbarBackButton)
        assertTrue(shown(host).toString() + texts(), await { !textShown("Junior suite") && rowShowing(R.id.variantListView, "Adler Park Inn") != null })
        host.onBackPressed()
        val ok = await { "TripDetailsFragment" in shown(host) && "AdditionalServicesFragment" !in shown(host) && textShown("5018") && (textShown("Sea Breeze Sochi") || run { views().filter { it.id == R.id.tripServices }.forEach { it.scrollBy(0, 150) }; false }) }
        assertTrue(shown(host).toString() + texts(), ok)
        // The Trips tab, seen before the booking, shows the trip anew, at the cost its details show.
        val cost = texts().first { it.endsWith("₽") }
        assertTrue(cost in tripRow("Trip 5018", before))
    }

    /** The view shows on the screen, some of it inside the screen's bounds (a pager's other page lies beside it). */
    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())

    /** "+" -> hotel, filled as a user fills it: the city (or a hotel by its name) typed and picked, check-in and check-out tapped, a traveller; then Search. */
    private fun searchHotels(inDays: Long = 20, first: () -> Unit = {}, query: String = "Sochi", row: String = query, nights: Long = 2, beforeSearch: () -> Unit = {}): ru.cybenia.app.ui.AppActivity {
        val host = loggedIn()
        first()
        tap(R.id.navigationAdd)
        tapService(ServiceType.HOTEL)
        tap(R.id.serviceAddCityView)
        type(R.id.searchInputView, query)
        tapRowShowing(R.id.selectorListView, row)
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(inDays))
        await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        tap(R.id.serviceAddDateReturnView)
        tapDay(today.plusDays(inDays + nights))
        addTravellerIfNone()
        beforeSearch()
        assertTrue(texts().toString(), await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        return host
    }

    /** Petrov picked as a second traveller, then two rooms from the room count sheet. */
    private fun petrovInASecondRoom() {
        tap(R.id.serviceAddPassengerView)
        type(R.id.searchInputView, "Petrov")
        tapRowShowing(R.id.employeeListView, "Petrov")
        assertTrue(await { ShadowDialog.getShownDialogs().none { it.isShowing } })
        tap(R.id.serviceRoomCountView)
        tapRowShowing(R.id.selectorListView, "2 rooms")
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("2 rooms") })
    }

    /** The hotel's details read its rating as sent, rounded half up to one decimal: 4.35 shows as 4.4. */
    @Test
    fun hotelDetailsRoundTheRatingAsSent() {
        val reply = com.google.gson.Gson().fromJson("""{"result": {"hotel": {"ratingTotal": 4.35, "hotel_check_in_time": "14:00", "hotel_check_out_time": "12:00"}}}""",
            ru.cybenia.app.data.network.model.response.HotelDetailsResponse::class.java)
        assertEquals(java.math.BigDecimal("4.4"), app.mapper.VariantMappers.hotelDetailsMapper(reply).rating?.value)
    }

    /** The name of the checkout's first room's guest. */
    private fun firstGuest(): String? = views().firstOrNull { it.id == R.id.passengerNameView }?.let { (it as TextView).text.toString() }

    /**
     * Two rooms searched for Ivanov and Petrov: the room's tap opens the checkout; the first room's
     * guest's tap opens the guest selector listing both travellers, and the other one picked shows in that room.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun twoRoomsCheckoutPutsTheGuestPickedInTheSelectorIntoTheRoom() {
        val host = searchHotels(23) { petrovInASecondRoom() }
        tapRowShowing(R.id.variantListView, "Sea Breeze Sochi")
        assertTrue(texts().toString(), await { "HotelVariantDetailsFragment" in shown(host) && textShown("Standard double") })
        tapRowShowing(R.id.recyclerView, "Standard double")
        assertTrue(shown(host).toString() + texts(), await { "HotelVariantCheckoutFragment" in shown(host) && firstGuest() != null })
        val other = if ("Ivanov" in firstGuest()!!) "Petrov" else "Ivanov"
        touch(R.id.passengerContainer)
        assertTrue(shown(host).toString(), await { "GuestSelectorBottomSheetFragment" in shown(host) })
        val listed = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsIn(it.window!!.decorView) } }
        assertTrue(listed().toString(), await { listed().any { "Ivanov" in it } && listed().any { "Petrov" in it } })
        tapRowShowing(R.id.recyclerView, other)
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && firstGuest()?.contains(other) == true })
    }

    /** The hotel list's rows that show a price, top to bottom. */
    private fun hotelRows(): List<String> = views().filterIsInstance<RecyclerView>().filter { it.id == R.id.variantListView }
        .flatMap { list -> (0 until list.childCount).map { textsIn(list.getChildAt(it)).joinToString(" ") } }.filter { "₽" in it }

    /** A row of the list that shows the text, scrolled to and long-pressed on its box (the filter's lists select so). */
    private fun pressRowShowing(recyclerId: Int, text: String) {
        var row: View? = null
        assertTrue("row showing $text", await {
            val list = view<RecyclerView>(recyclerId)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> textsIn(r).any { text in it } }
            row != null || run { list.scrollBy(0, 100); false }
        })
        touch(row!!.findViewById(R.id.digestCheckboxView), holdMs = 700)
    }

    /**
     * The list's filter: Sochi's two hotels; the toolbar's filter opens the filter screen, its sort sheet's
     * "Price: low to high" and Apply put Adler Park Inn (6 800 ₽) above Sea Breeze (10 400 ₽); three stars, pressed,
     * leave one hotel, and Apply shows the list so. Reopened, the filter keeps the three stars, through a name that finds nothing and its ×.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun listFilterSortsAndNarrowsTheHotels() {
        val host = searchHotels(27)
        assertTrue(texts().toString(), await { hotelRows().let { it.size == 2 && "Sea Breeze Sochi" in it[0] && "Adler Park Inn" in it[1] } })
        tapToolbarButton()
        assertTrue(texts().toString(), await { "HotelDetailedFilterFragment" in shown(host) && textShown("Show 2 results") && textShown("Stars") && (lists(R.id.hotelFiltersStarsListView).firstOrNull()?.childCount ?: 0) > 1 })
        tap(R.id.sortButton)
        tapRowShowing(R.id.sortTypeRecyclerView, "Price: low to high")
        tap(R.id.btnSelect)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("Price: low to high") })
        tap(R.id.filtersUpdateButton)
        assertTrue(shown(host).toString() + texts(), await { "HotelDetailedFilterFragment" !in shown(host) && hotelRows().let { it.size == 2 && "Adler Park Inn" in it[0] && "Sea Breeze Sochi" in it[1] } })
        tapToolbarButton()
        pressRowShowing(R.id.hotelFiltersStarsListView, "3 stars")
        assertTrue(texts().toString(), await { textShown("Show 1 result") })
        tap(R.id.filtersUpdateButton)
        assertTrue(shown(host).toString() + texts(), await { "HotelDetailedFilterFragment" !in shown(host) && hotelRows().let { it.size == 1 && "Adler Park Inn" in it[0] } })
        // Reopened, the filter holds the three stars (their row checked, one hotel); a name that matches no hotel finds nothing, and its × brings the hotel back.
        tapToolbarButton()
        assertTrue(texts().toString(), await { "HotelDetailedFilterFragment" in shown(host) && textShown("Show 1 result") && rowShowing(R.id.hotelFiltersStarsListView, "3 stars")?.findViewById<android.widget.CheckBox>(R.id.digestCheckboxView)?.isChecked == true })
        type(R.id.hotelFiltersNameInputView, "Nobody")
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.plurals_filter_count_zero)) })
        tap(R.id.hotelFilterNameClearButton)
        assertTrue(texts().toString(), await { textShown("Show 1 result") && view<View>(R.id.filtersUpdateButton).isEnabled })
    }

    private class Details(val presenter: HotelVariantDetailsPresenter, val view: HotelView, val calls: MutableMap<String, Array<Any?>?>) {
        @Suppress("UNCHECKED_CAST")
        val groups get() = calls["populateRooms"]?.get(0) as List<HotelRoomGroup>?
    }

    /** The hotel screen opened from the list, as the list's openHotelSearch names it. */
    private fun details(listed: Listed, name: String): Details {
        listed.presenter.openHotel(listed.shown!!.first { it.name == name })
        val open = listed.calls["openHotelSearch"]!!
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = HotelVariantDetailsPresenter()
        presenter.tripId = open[0] as Long
        presenter.variantId = open[1] as Long
        presenter.requestId = open[2] as Long
        presenter.filtering = open[3] as HotelSearchFilter
        val details = Details(presenter, recorder(HotelView::class.java, calls), calls)
        presenter.attachView(details.view)
        assertTrue(await { details.groups != null })
        return details
    }

    /** A room of the hotel booked into the trip through the booking use case the checkout calls. */
    private fun booked(hotel: String = "Adler Park Inn"): HotelBookingDigest {
        val details = details(list(search()), hotel)
        val room = details.groups!!.first().rooms.first()
        val params = HotelRoomBookingParams(5001, details.presenter.variantId, details.presenter.requestId, room.availabilityHash, "",
            room.recommendedPrice.toDouble(), listOf(HotelRoomBookingParams.Person(101, 201)), 1, true)
        val result = runBlocking { GlobalContext.get().get<HotelRoomBookingUseCase>()(params) }
        return (result as Either.Right<*, *>).value as HotelBookingDigest
    }

    private class Service(val presenter: HotelServicePresenter, val view: hotel.HotelView, val calls: MutableMap<String, Array<Any?>?>) {
        val shown get() = calls["populateHotelService"]?.get(0) as HotelService?
    }

    private fun service(digest: HotelBookingDigest): Service {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = HotelServicePresenter()
        presenter.tripId = digest.tripId
        presenter.serviceId = digest.serviceId
        val service = Service(presenter, recorder(hotel.HotelView::class.java, calls), calls)
        presenter.attachView(service.view)
        assertTrue(await { service.shown != null })
        return service
    }

    @Test
    fun issuingTwiceAlertsTheBackendsRefusal() {
        loggedIn()
        val service = service(booked())
        assertEquals(ServiceStatus.RESERVED, service.shown!!.status)
        service.calls.remove("populateHotelService")
        service.presenter.issueService()
        assertTrue("showPurchaseProgress" in service.calls)
        assertTrue(await { service.shown?.status == ServiceStatus.TICKED })
        val alerts = mutableListOf<String?>()
        GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { alerts += it.text }
        service.calls.remove("hideProgress")
        service.presenter.issueService()
        assertTrue(await { alerts.any { it?.contains("Only a reserved service can be issued") == true } })
        assertTrue(await { "hideProgress" in service.calls })
    }

    @Test
    fun aChosenCheckInTimeReloadsTheRoomsButTheHotelsOwnTimeIsNoOverride() {
        loggedIn()
        val details = details(list(search()), "Sea Breeze Sochi")
        details.calls.remove("populateRooms")
        bus.publish(SearchParam.TimeParam(0, java.time.LocalTime.of(10, 0)))
        assertTrue(await { details.groups != null })
        assertEquals(java.time.LocalTime.of(10, 0), details.presenter.checkInTime)
        assertEquals(listOf(java.time.LocalTime.of(10, 0), java.time.LocalTime.of(12, 0)), details.calls["populateTimes"]!!.toList())
        details.calls.remove("populateRooms")
        bus.publish(SearchParam.TimeParam(1, java.time.LocalTime.of(12, 0)))
        assertTrue(await { details.groups != null })
        assertEquals(null, details.presenter.checkOutTime)
    }

    /** The filter's additional services for Sochi's hotels, one of them a favourite: the favourites have a label of their own, apart from the meals'. */
    @Test
    fun theFavouriteFilterIsLabelledAsSuch() {
        val host = loggedIn()
        val hotels = list(search()).shown!!.let { listOf(it[0].copy(isFavorite = true, hasMeal = true)) + it.drop(1) }
        val labels = ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter.HotelAdditionalField.getFilteredList(hotels).map { host.getString(it.nameRes) }
        assertTrue(labels.toString(), "Favourites" in labels && labels.distinct() == labels)
    }

    private class Checkout(val presenter: HotelVariantCheckoutPresenter, val view: HotelCheckoutView, val calls: MutableMap<String, Array<Any?>?>) {
        @Suppress("UNCHECKED_CAST")
        val guests get() = calls["populateAgeGuests"]?.get(0) as List<Passenger>?
    }

    /** The checkout opened with the arguments the hotel screen's openRoomDetails hands on, as its fragment reads them. */
    private fun checkout(hotel: String, inDays: Long): Checkout {
        val details = details(list(search(inDays = inDays)), hotel)
        details.presenter.selectRoom(details.groups!!.first().rooms.first())
        val open = details.calls["openRoomDetails"]!!
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = HotelVariantCheckoutPresenter()
        presenter.tripId = open[0] as Long
        presenter.variantId = open[1] as Long
        presenter.requestId = open[2] as Long
        presenter.searchFilter = open[3] as HotelSearchFilter
        presenter.variantName = open[4] as String
        presenter.variantDescription = open[6] as String
        presenter.ratingStars = open[7] as Int
        presenter.ratingNumber = open[8] as Double
        presenter.selectedRoom = open[9] as HotelRoom
        presenter.checkInTime = open[10] as java.time.LocalTime
        presenter.checkOutTime = open[11] as java.time.LocalTime
        presenter.hotelImage = open[12] as String
        presenter.isRusPassportAvailable = open[13] as Boolean
        val checkout = Checkout(presenter, recorder(HotelCheckoutView::class.java, calls), calls)
        presenter.attachView(checkout.view)
        assertTrue(await { checkout.guests?.firstOrNull()?.documents?.isNotEmpty() == true && "hideProgress" in calls })
        return checkout
    }

    @Test
    fun checkoutWithoutAGuestsDocumentDoesNotBook() {
        loggedIn()
        val checkout = checkout("Adler Park Inn", 20)
        val messages = mutableListOf<Int?>()
        GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { messages += it.stringRes }
        checkout.presenter.createTrip()
        assertEquals(listOf(R.string.message_trip_create_fields_invalid), messages)
        assertTrue(await { true } && "showBookingProgress" !in checkout.calls)
        checkout.presenter.detachView(checkout.view)
    }

    /**
     * The list's filter: the price bar narrowed to the cheapest hotel's price alone and applied leaves Adler Park Inn;
     * reopened, the bar is still on, so the user can widen the price again.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aNarrowedPriceCanBeWidenedAgain() {
        val host = searchHotels(27)
        assertTrue(texts().toString(), await { hotelRows().size == 2 })
        tapToolbarButton()
        assertTrue(texts().toString(), await { "HotelDetailedFilterFragment" in shown(host) && textShown("Show 2 results") })
        val bar = view<com.appyvet.materialrangebar.RangeBar>(R.id.filtersPriceRangeBar, settle = true)
        bar.setRangePinsByValue(bar.leftPinValue.toFloat(), bar.leftPinValue.toFloat())
        assertTrue(texts().toString(), await { textShown("Show 1 result") })
        tap(R.id.filtersUpdateButton)
        assertTrue(shown(host).toString() + texts(), await { "HotelDetailedFilterFragment" !in shown(host) && hotelRows().let { it.size == 1 && "Adler Park Inn" in it[0] } })
        tapToolbarButton()
        assertTrue(texts().toString(), await { "HotelDetailedFilterFragment" in shown(host) && textShown("Show 1 result") && view<View>(R.id.filtersPriceRangeBar).isEnabled })
    }

    /** The hotel's details show how far it lies from the searched city's centre (Sea Breeze Sochi, about 2.2 km), not its address again. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun hotelDetailsShowTheDistanceFromTheCentre() {
        val host = searchHotels(23)
        tapRowShowing(R.id.variantListView, "Sea Breeze Sochi")
        assertTrue(texts().toString(), await { "HotelVariantDetailsFragment" in shown(host) && textShown("Junior suite") })
        assertEquals("2.2 km from the centre", view<TextView>(R.id.hotelVariantDistanceView).text.toString())
    }

    /**
     * A hotel picked by its name in the form opens its details, which start the search themselves; with check-out on the
     * check-in day the backend refuses it: the refusal is alerted and the details' loading ends.
     */
    @Test
    fun aHotelPickedByNameAlertsARefusedSearchAndEndsItsLoading() {
        val alerts = mutableListOf<String?>()
        val host = searchHotels(30, first = { GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { alerts += it.text } },
            query = "Adler Park", row = "Adler Park Inn", nights = 0)
        assertTrue(shown(host).toString() + alerts, await { "HotelVariantDetailsFragment" in shown(host) && alerts.any { it?.contains("Check-out must be after check-in") == true } })
        assertTrue(await { !screenView("HotelVariantDetailsFragment")!!.findViewById<View>(R.id.progressView).isShown })
    }
}
