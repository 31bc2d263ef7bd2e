package ru.cybenia.app

import app.events.EventBus
import app.module.SearchParam
import app.presentation.views.RailwayStationsView
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.torravan.TorraVanListView
import app.trip.WeldaNiaUseCase
import app.weldania.WeldaNiaView
import either.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.RailwayStation
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.desktop.IxteTo
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.presentation.selector.RailwayStationSelectorPresenter
import ru.cybenia.app.presentation.variant.train.carriages.TrainCarriagesPagePresenter
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter
import ru.cybenia.app.presentation.variant.train.filter.TrainDetailedFilterPresenter
import ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter
import java.time.LocalDate
import bus.BusView
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.bus.selector.BusSeatSelectorBottomSheet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.ContainerFragment
import app.navigation4.FragmentScreenKt.fragmentScreen
import ru.cybenia.app.presentation.service.create.additional.train.AdditionalServiceTrainPresenter
import ru.cybenia.app.domain.model.service.train.CarriageClass
import app.presentation.service.BusServiceDetailView
import app.presentation.service.PassengerTicketsView
import app.presentation.service.busId
import app.presentation.views.BusCitiesView
import app.route.view.RouteView
import bus2.BusVariantListView
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter
import ru.cybenia.app.presentation.service.bus.BusServiceReturnPresenter
import ru.cybenia.app.presentation.service.create.additional.bus.AdditionalServiceBusPresenter
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.tickets.RequestTrainCancellationSuspendLambda
import app.tickets.TicketsView
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty
import ru.cybenia.app.presentation.service.cancel.train.TrainServiceReturnPresenter
import ru.cybenia.app.presentation.service.train.TrainServicePresenter
import train.AnnulService
import train.CalculateTrainFees
import train.PurchaseTicketContinuation
import train.TrainServiceView

/** The ground jobs (trains and buses: search, seats, booking, the booked service and its return) against the stand-in backend. */
class GroundJobsTest : JobsTestBase() {
    private val koin get() = GlobalContext.get()
    /** Moxy holds views weakly: the test keeps them, as the fragment manager keeps its screens. */
    private val views = mutableListOf<Any>()

    /** Waits for the view's commands to meet the condition; a failure names the commands that came. */
    private fun waitFor(calls: Map<String, *>, condition: () -> Boolean) {
        val met = await(condition)
        assertTrue(calls.keys.toString(), met)
    }

    private fun <V> view(type: Class<V>, calls: MutableMap<String, Array<Any?>?>): V = recorder(type, calls).also { views += it!! }

    private fun <T> value(call: suspend () -> Either<*, *>): T = runBlocking {
        @Suppress("UNCHECKED_CAST")
        when (val r = call()) { is Either.Right -> r.value as T; is Either.Left -> throw AssertionError(r.value.toString()) }
    }

    private fun me(service: ServiceType): Passenger {
        assertTrue(await { prefs.getUserId().get() > 0 })
        val profile = value<ru.cybenia.app.domain.model.UserProfile> { koin.get<GetUserProfileUseCase>()(prefs.getUserId().get()) }
        val docs = value<List<ru.cybenia.app.domain.model.Document>> {
            koin.get<FetchDocumentsUseCase>()(FetchDocumentsUseCase.FetchDocumentsRequest(listOf(profile.id), service))
        }
        return Passenger.fromProfile(profile).copy(documents = docs, selectedDocument = docs.first())
    }

    private fun trip(name: String): Long {
        val calls = mutableMapOf<String, Array<Any?>?>()
        ru.cybenia.app.presentation.desktop.DesktopPresenter().attachView(view(app.desktop.trips.DesktopTripsView::class.java, calls))
        assertTrue(await { "populateTrips" in calls })
        return (calls["populateTrips"]!![0] as List<*>).map { it as IxteTo }.first { it.name == name }.id
    }

    private fun tripDetails(id: Long): Trip = value { koin.get<WeldaNiaUseCase>()(id) }

    /** Picks a station in the station sheet: searches, then publishes the pick as the sheet's list click does. */
    private fun station(query: String, name: String, direction: RoutePointDirection) {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val selector = RailwayStationSelectorPresenter().apply { this.direction = direction }
        selector.attachView(view(RailwayStationsView::class.java, calls))
        selector.searchQuery.value = query
        @Suppress("UNCHECKED_CAST")
        val found = { (calls["showStations"]?.get(0) as List<RailwayStation>?).orEmpty().firstOrNull { it.name == name } }
        waitFor(calls) { found() != null }
        selector.selectedStation = found()
        selector.settingsService.publish(SearchParam.RailwayDirectionParam(found()!!, direction))
    }

    /** The train page of the search form filled in: Moscow to Saint Petersburg (all stations), the signed-in traveller, the date. */
    private fun trainFilter(days: Long): TrainTicketFilter {
        val form = AdditionalServiceTrainPresenter().apply { filter = TrainTicketFilter.generate(1, listOf(me(ServiceType.TRAIN))) }
        val calls = mutableMapOf<String, Array<Any?>?>()
        form.attachView(view(valtazo.TrainFilterView::class.java, calls))
        // as the form's fragment does on resume
        form.eventBus.subscribe(SearchParam.RailwayDirectionParam::class, form)
        form.eventBus.subscribe(SearchParam.DateParam::class, form)
        station("Moscow", "Moscow (all stations)", RoutePointDirection.DEPARTURE)
        station("Saint Petersburg", "Saint Petersburg (all stations)", RoutePointDirection.ARRIVAL)
        form.eventBus.publish(SearchParam.DateParam(today.plusDays(days), 0))
        waitFor(calls) { (calls["populateFiltering"]?.get(0) as TrainTicketFilter?)?.date != null }
        val filter = form.filter!!
        assertEquals(filter, calls["populateFiltering"]!![0])
        assertEquals(listOf("Moscow (all stations)", "Saint Petersburg (all stations)", today.plusDays(days)),
            listOf(filter.departureRailwayStation?.name, filter.arrivalRailwayStation?.name, filter.date))
        return filter
    }

    /** The train list screen's presenter on a filled search form; returns it with the view's commands. */
    private fun trainList(filter: TrainTicketFilter, tripId: Long): Pair<TorraVanListPresenter, MutableMap<String, Array<Any?>?>> {
        // the pager hands its pages to the view from background coroutines in no fixed order: an empty page may come last
        val calls = object : HashMap<String, Array<Any?>?>() {
            override fun put(key: String, value: Array<Any?>?) =
                if (key == "populateTrainVariants" && (value!![0] as List<*>).isEmpty() && key in this) get(key) else super.put(key, value)
        }
        val list = TorraVanListPresenter()
        list.tripId = tripId
        list.ticketFilterState.value = filter
        list.attachView(view(TorraVanListView::class.java, calls))
        // the pager first shows an empty page, then the found trains
        waitFor(calls) { calls["populateTrainVariants"]?.get(1) == true && (calls["populateTrainVariants"]!![0] as List<*>).isNotEmpty() }
        return list to calls
    }

    @Suppress("UNCHECKED_CAST")
    private fun variants(calls: Map<String, Array<Any?>?>) = calls["populateTrainVariants"]!![0] as List<TorraVan>

    private fun carriages(filter: TrainTicketFilter, variant: TorraVan, tripId: Long,
                          cls: CarriageClass = variant.classes.minBy { it.price }.type): List<TrainCarriage> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val page = TrainCarriagesPagePresenter()
        page.tripId = tripId
        page.variant = variant
        page.filtering = filter
        page.carriageClass = cls
        page.attachView(view(train3.TrainCarriagesView::class.java, calls))
        waitFor(calls) { "populateCarriages" in calls }
        @Suppress("UNCHECKED_CAST")
        return calls["populateCarriages"]!![1] as List<TrainCarriage>
    }

    /** The checkout screen's presenter on a seat of a carriage; books at once. Returns the view's commands. */
    private fun checkout(tripId: Long, filter: TrainTicketFilter, train: TorraVan, car: TrainCarriage): MutableMap<String, Array<Any?>?> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val checkout = TorraVanCheckoutPresenter()
        checkout.tripId = tripId
        checkout.filtering = filter
        checkout.variant = train
        checkout.carriage = car.copy(seats = car.seats.take(1))
        checkout.attachView(view(WeldaNiaView::class.java, calls))
        assertTrue(await { "showSeatSelection" in calls })
        checkout.checkErrorsAndSubscribe()
        return calls
    }

    /** Books the first free seat of the cheapest carriage of a train through the checkout screen's presenter; returns the booked service. */
    private fun bookTrain(tripId: Long, days: Long, brand: String): TrainService {
        val filter = trainFilter(days)
        val train = variants(trainList(filter, tripId).second).first { it.brand == brand }
        val car = carriages(filter, train, tripId).first()
        val calls = checkout(tripId, filter, train, car)
        waitFor(calls) { "closeScreen" in calls }
        val booked = tripDetails(tripId).trainServices.single { it.trainCode == train.code && it.departureDate!!.toLocalDate() == filter.date }
        assertEquals(car.number, booked.car)
        assertEquals(car.seats.first().number.toString(), booked.tickets.single().seat)
        return booked
    }

    @Test
    fun aSeatOverTheTravelPolicyIsNotBooked() {
        loggedIn()
        val tripId = trip("Conference in Sochi")
        val filter = trainFilter(37)
        val train = variants(trainList(filter, tripId).second).first { it.brand == "Krasnaya Strela" }
        val calls = checkout(tripId, filter, train, carriages(filter, train, tripId, CarriageClass.LUX).single())
        waitFor(calls) { "showContent" in calls }
        assertTrue("closeScreen" !in calls)
        assertTrue(tripDetails(tripId).trainServices.none { it.departureDate!!.toLocalDate() == filter.date })
    }

    /** The train service screen's presenter on a booked service. */
    private fun trainService(tripId: Long, serviceId: Long): Pair<TrainServicePresenter, MutableMap<String, Array<Any?>?>> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TrainServicePresenter()
        presenter.tripId = tripId
        presenter.serviceId = serviceId
        presenter.attachView(view(TrainServiceView::class.java, calls))
        waitFor(calls) { "populateTrainService" in calls }
        return presenter to calls
    }

    private fun shown(calls: Map<String, Array<Any?>?>) = calls["populateTrainService"]!![0] as TrainService

    @Test
    fun aReservedTrainIsAnnulled() {
        loggedIn()
        val tripId = trip("Audit in Saint Petersburg")
        val booked = bookTrain(tripId, 38, "Sapsan")
        val (presenter, calls) = trainService(tripId, booked.id)
        presenter.presenterScope.launch(block = AnnulService(presenter))
        waitFor(calls) { shown(calls).status == ServiceStatus.ANNULLED }
    }

    /** The bus list screen's presenter on a filled search form; returns the buses it shows. */
    private fun busVariants(filter: BusTicketFilter, tripId: Long): List<BusVariant> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val list = BusVariantListPresenter()
        list.filtering = filter
        list.setTripId(tripId)
        list.attachView(view(BusVariantListView::class.java, calls))
        waitFor(calls) { "showVariants" in calls }
        return (calls["showVariants"]!![0] as List<*>).map { it as BusVariant }
    }

    /** A traveller of company 1 with the documents the bus takes. */
    private fun traveller(userId: Long): Passenger {
        val profile = value<ru.cybenia.app.domain.model.UserProfile> { koin.get<GetUserProfileUseCase>()(userId) }
        val docs = value<List<ru.cybenia.app.domain.model.Document>> {
            koin.get<FetchDocumentsUseCase>()(FetchDocumentsUseCase.FetchDocumentsRequest(listOf(profile.id), ServiceType.BUS))
        }
        return Passenger.fromProfile(profile).copy(documents = docs, selectedDocument = docs.first())
    }

    /**
     * The day's Moscow - Tver bus booked through its checkout screen (opened as the bus list's tap opens it): the route reads as
     * times and a price, each traveller's seat is picked in the seat sheet (the first from the seats line, the next from its row), Book.
     */
    private fun bookBus(tripId: Long, days: Long, userIds: List<Long> = listOf(101)): BusService {
        assertTrue(await { prefs.getUserId().get() > 0 })
        val filter = BusTicketFilter(companyId = 1, passengers = userIds.map { traveller(it) }, departure = BusCity(501, "Moscow", "Moscow"),
            arrival = BusCity(502, "Tver", "Tver oblast"), date = today.plusDays(days))
        val host = activity!!.get()
        fragments().filterIsInstance<ContainerFragment>().last { it.isVisible }.viewModel
            .navigate(fragmentScreen(BusVariantCheckoutFragment::class, "variant" to busVariants(filter, tripId).single(), "filtering" to filter, "trip_id" to tripId))
        val date = filter.date!!.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM"))
        assertTrue(texts().toString(), await { texts().any { "$date 08:30" in it && "900" in it && "\u20bd" in it } })
        val screen = fragments().filterIsInstance<BusVariantCheckoutFragment>().single()
        assertTrue(await { screen.presenter.isInitialized && view<RecyclerView>(R.id.passengersRecyclerView).adapter!!.itemCount == userIds.size })
        for (i in userIds.indices) {
            if (i == 0) tap(R.id.seatsView)
            else view<RecyclerView>(R.id.passengersRecyclerView).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.passengerContainer).performClick()
            val seat = screen.presenter.seats.map { it as ru.cybenia.app.domain.model.variant.bus.SeatType.Seat }
                .first { it.isSelectable && it.number !in screen.presenter.seatNumbers.values }.number.toString()
            val row = { views().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.seatRecyclerView }?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { r -> seat in textsIn(r) } } }
            assertTrue(texts().toString(), await { row() != null })
            row()!!.performClick()
            assertTrue(await { screen.presenter.seatNumbers.size == i + 1 && views().none { it.id == R.id.seatRecyclerView } })
        }
        tap(R.id.bookButton)
        assertTrue(texts().toString(), await { fragments().none { it is BusVariantCheckoutFragment } })
        return tripDetails(tripId).busServices.single { it.departureDate.toLocalDate() == filter.date }
    }

    /** The bus checkout shows the ride, two travellers get their seats, Book puts the bus in the trip. */
    @Test
    fun choosingABusSeatAndBookingAddsTheBusToTheTrip() {
        loggedIn()
        val booked = bookBus(trip("Conference in Sochi"), 33, listOf(101, 102))
        assertEquals(ServiceStatus.RESERVED, booked.status)
        assertEquals(listOf(101L, 102L), booked.busPassengers.map { it.userId }.sorted())
    }

    /** A bus search that fails while its list is away (the screen turned): the list, back, shows the error and its retry. */
    @Test
    fun aBusSearchThatFailsWhileTheListIsAwayShowsTheErrorOnReturn() {
        loggedIn()
        val list = BusVariantListPresenter()
        list.filtering = BusTicketFilter(companyId = 1, passengers = listOf(traveller(101)), departure = BusCity(501, "Moscow", "Moscow"),
            arrival = BusCity(599, "Klin", "Moscow oblast"), date = today.plusDays(5))
        list.setTripId(trip("Conference in Sochi"))
        val away = view(BusVariantListView::class.java, mutableMapOf())
        list.attachView(away)
        list.detachView(away)
        assertTrue(await { list.presenterScope.coroutineContext[kotlinx.coroutines.Job]!!.children.none() })
        val calls = mutableMapOf<String, Array<Any?>?>()
        list.attachView(view(BusVariantListView::class.java, calls))
        waitFor(calls) { "showError" in calls }
    }

    /** From the trip's card: the booked bus issued there; its Cancel opens the return sheet, whose Return (the trip's presenter hears it) cancels the one of its two tickets ticked, then the other, and the trip, still shown, no longer lists it as active. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aBusIsReturnedFromItsTripCard() {
        val host = loggedIn()
        bookBus(trip("Conference in Sochi"), 34, listOf(101, 102))
        openTrip("Sochi")
        val card = { rowShowing(R.id.tripServices, "Tver") }
        val action = { label: String -> expect { card()?.let { c -> views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == label && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } } }?.performClick() != null } }
        action("Issue")
        tapText(host.getString(R.string.service_checkout))
        expect { card()?.let { host.getString(ServiceStatus.TICKED.titleRes) in textsIn(it) } == true }
        // Petrov's ticket alone, ticked in the sheet, is returned: the trip's total drops, the bus stays issued for Ivanov at one seat's 900
        val total = tripTotal()!!
        action("Cancel")
        expect { rowShowing(R.id.serviceReturnTicketListView, "Petrov")?.findViewById<View>(R.id.serviceReturnCheckbox)?.isEnabled == true }
        tapRowShowing(R.id.serviceReturnTicketListView, "Petrov")
        tap(R.id.serviceReturnButton)
        expect { tripTotal()!! < total && card()?.let { c -> host.getString(ServiceStatus.TICKED.titleRes) in textsIn(c) && textsIn(c).any { it.startsWith("900") } } == true }
        action("Cancel")
        expect { rowShowing(R.id.serviceReturnTicketListView, "Ivanov")?.let { r -> textsIn(r).any { "\u20bd" in it } } == true }
        tap(R.id.serviceReturnButton)
        expect { "BusServiceReturnBottomSheetFragment" !in shown(host) && lists(R.id.tripServices).first().adapter!!.let { a -> (0 until a.itemCount).none { (a as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it) is qq.BusServiceItem } } }
        assertTrue(texts().toString(), progressGone())
    }

    // ---- the bus through the screens, as a user ----

    /** The form's bus page: Moscow to Tver typed and picked, the day; Search lists the day's bus, whose row opens its checkout. */
    private fun busCheckout(day: LocalDate): BusVariantCheckoutFragment {
        val host = activity!!.get()
        tap(R.id.serviceAddPointDepartureTransferView)
        type(R.id.searchInputView, "Moscow")
        tapRowShowing(R.id.selectorListView, "Moscow")
        tap(R.id.serviceAddPointArrivalTransferView)
        type(R.id.searchInputView, "Tver")
        tapRowShowing(R.id.selectorListView, "Tver")
        tap(R.id.serviceAddDateView)
        tapDay(day)
        expect { view<View>(R.id.btnSearch).isEnabled }
        tap(R.id.btnSearch)
        tapRowShowing(R.id.variantRecyclerView, "08:30")
        expect { "BusVariantCheckoutFragment" in shown(host) && textShown("900") }
        val screen = fragments().filterIsInstance<BusVariantCheckoutFragment>().single()
        expect { screen.presenter.isInitialized && screen.presenter.seats.isNotEmpty() }
        return screen
    }

    /** The first traveller still without a seat gets the first free seat from the seat sheet (the seats line opens it); returns the seat. */
    private fun seatFromTheSheet(screen: BusVariantCheckoutFragment): String {
        val seats = screen.presenter.seatNumbers.size
        val seat = screen.presenter.seats.first { it.isSelectable && it.number !in screen.presenter.seatNumbers.values }.number.toString()
        tap(R.id.seatsView)
        val row = { views().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.seatRecyclerView }?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { r -> seat in textsIn(r) } } }
        expect { row() != null }
        row()!!.performClick()
        expect { screen.presenter.seatNumbers.size == seats + 1 && views().none { it.id == R.id.seatRecyclerView } }
        return seat
    }

    /**
     * Orlov, whose company books without pre-approval, has no trip yet: the empty Trips tab's button opens
     * "+", bus; the form books for him; Moscow to Tver, the day; the checkout shows his company and him as the
     * trip's responsible person, takes a seat; Book makes a new trip: back from the list leaves "+", the main screen opens it,
     * the bus among its services.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aBusFromTheEmptyTripListIsBookedIntoANewTripThatThenOpens() {
        val host = loggedIn("orlov@example.com", "secret7")
        tap(R.id.navigationTickets)
        expect { textShown(host.getString(R.string.selector_nothing_here)) }
        tap(R.id.action_button_view)
        tapService(ServiceType.BUS)
        val screen = busCheckout(today.plusDays(21))
        expect { textShown("Cybenia South") && textShown("Orlov Maxim") }
        // the ride's first facility icon (the e-ticket) opens its description (the stand-in describes each by its name)
        tapRow(R.id.facilitiesRecyclerView, 0)
        expect { "BusFacilityDescriptionSheet" in shown(host) && views().any { it.id == R.id.descriptionView && (it as android.widget.TextView).text.toString() == "eTicket" } }
        org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing }.onBackPressed()
        expect { "BusFacilityDescriptionSheet" !in shown(host) && org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
        seatFromTheSheet(screen)
        tap(R.id.bookButton)
        // Book closes the checkout on the bus list; back from the list leaves "+", not to its form: the main screen opens the new trip
        expect { "BusVariantCheckoutFragment" !in shown(host) && "BusVariantListFragment" in shown(host) }
        host.onBackPressedDispatcher.onBackPressed()
        expect { "BusVariantListFragment" !in shown(host) && "AdditionalServicesFragment" !in shown(host) && "TripDetailsFragment" in shown(host) }
        // the new trip takes the bus's destination as its name and place
        expect { "Tver" in texts() && "—" !in texts() }
        // the card and the trip's total read the checkout's price (its fee included)
        expect { rowShowing(R.id.tripServices, "\u279d Tver")?.let { "900 ₽" in textsIn(it) } == true && views().filter { it.id == R.id.toolbar }.flatMap { textsIn(it) }.contains("900 ₽") }
        openCard("\u279d Tver")
        expect { "BusServiceDetailFragment" in shown(host) && textShown("Tver") && textShown("08:30") && textShown("Orlov") }
        expect { status() == host.getString(R.string.service_reserve_expires_in) }
        // back on the Trips tab, the new trip is listed without a pull-to-refresh
        expect { views().any { it.id == R.id.navigationTickets } || run { host.onBackPressedDispatcher.onBackPressed(); false } }
        tap(R.id.navigationTickets)
        expect { !textShown(host.getString(R.string.selector_nothing_here)) && rowShowing(R.id.tripsListView, "Tver")?.let { "—" !in textsIn(it) } == true }
    }

    /**
     * From "+", for Ivanov and Petrov, Book says no pre-approved trip holds them. The Sochi trip's new service, bus: Moscow to Tver typed and picked, the day, Search lists the
     * day's bus; its checkout takes a seat from the seat sheet; Book. The trip shows the bus; its service screen shows the
     * route, time and travellers; annulled, restored, issued, its tickets downloaded, then returned through the return sheet.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aBusIsFoundBookedIssuedAndReturnedThroughTheScreens() {
        val host = loggedIn()
        // from "+" for Ivanov and Petrov, whom no pre-approved trip holds both: Book says so
        tap(R.id.navigationAdd)
        tapService(ServiceType.BUS)
        addTravellerIfNone()
        tap(R.id.serviceAddPassengerView)
        type(R.id.searchInputView, "Petrov")
        tapRowShowing(R.id.employeeListView, "Petrov")
        busCheckout(today.plusDays(41))
        assertTrue(view<View>(R.id.bookButton).isEnabled)
        tap(R.id.bookButton)
        expect { textShown(host.getString(R.string.trip_approved_not_found)) }
        openTrip("Sochi")
        val total = await { tripTotal() != null }.let { tripTotal()!! }
        newServiceInTrip("Sochi", ServiceType.BUS)
        val screen = busCheckout(today.plusDays(41))
        val free = { screen.presenter.seats.first { it.isSelectable && it.number !in screen.presenter.seatNumbers.values }.number.toString() }
        val first = seatFromTheSheet(screen)
        // the seat map shows it picked; the second traveller takes a seat tapped on the map; tapped again it is freed, then taken again
        val onMap = { n: String -> views().filterIsInstance<android.widget.Button>().firstOrNull { b -> b.text.toString() == n && generateSequence(b.parent) { it.parent }.any { (it as? View)?.id == R.id.seatRowsRecyclerView } } }
        expect { onMap(first)?.isSelected == true }
        val second = free()
        expect { onMap(second)?.let { it.isEnabled && !it.isSelected } == true }
        onMap(second)!!.performClick()
        expect { screen.presenter.seatNumbers.values.sorted() == listOf(first, second).map { it.toInt() } && onMap(second)?.isSelected == true }
        onMap(second)!!.performClick()
        expect { screen.presenter.seatNumbers.size == 1 && onMap(second)?.isSelected == false }
        onMap(second)!!.performClick()
        expect { screen.presenter.seatNumbers.size == 2 && view<RecyclerView>(R.id.passengersRecyclerView).let { l -> (0 until l.childCount).any { textsIn(l.getChildAt(it)).any { t -> second in t } } } }
        tap(R.id.bookButton)
        expect { "BusVariantCheckoutFragment" !in shown(host) }

        openTrip("Sochi")
        // two 900 ₽ seats (the checkout's fare, its fee in it): the card and the trip's total count 1 800 ₽
        expect { rowShowing(R.id.tripServices, "Tver")?.let { "1 800 ₽" in textsIn(it) } == true && tripTotal() == total + 1800 }
        openCard("Tver")
        expect { "BusServiceDetailFragment" in shown(host) && textShown("Tver") && textShown("08:30") }
        assertTrue(texts().toString(), textShown("Ivanov") && texts().none { "null" in it })
        // each end reads its city, its station and the station's address
        assertEquals(listOf("Moscow; Leningradsky bus station; Moscow, Leningradsky prospekt 16 (bus station)", "Tver; Tver bus station; Tver, Chaikovskogo 44"),
            listOf(R.id.departurePlace, R.id.arrivalPlace).map { view<android.widget.TextView>(it).text.toString() })
        // annulled, restored, issued
        tapText("Annul")
        tapText(host.getString(R.string.service_annul_execute))
        expect { status() == host.getString(ServiceStatus.ANNULLED.titleRes) }
        tapText("Restore")
        tapText(host.getString(R.string.service_restore))
        expect { textShown("Issue") }
        // a second later the reservation still counts down
        repeat(15) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
        expect { status() == host.getString(R.string.service_reserve_expires_in) }
        tapText("Issue")
        tapText(host.getString(R.string.service_checkout))
        expect { status() == host.getString(ServiceStatus.TICKED.titleRes) }
        assertTrue(texts().toString(), progressGone())
        // the issued tickets download after the storage alert, and open in a viewer the user picks
        agreeingToStorage { tapText("Download tickets") }
        val tickets = offered()
        assertTrue(tickets.toString(), tickets.action == android.content.Intent.ACTION_VIEW && tickets.data.toString().endsWith(".zip"))
        tapText("Cancel")
        // the return sheet lists the ticket with its refund; Return
        expect { "BusServiceReturnBottomSheetFragment" in shown(host) && rowShowing(R.id.serviceReturnTicketListView, "Ivanov")?.let { r -> textsIn(r).any { "\u20bd" in it } } == true }
        tap(R.id.serviceReturnButton)
        expect { status() == host.getString(ServiceStatus.CANCELLED.titleRes) }
        assertTrue(texts().toString(), progressGone())
    }

    /** The Sochi trip's new service, bus: the day's bus opens its checkout; back closes it, and the closed checkout no longer hears the bus's events. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aClosedBusCheckoutNoLongerHearsEvents() {
        val host = loggedIn()
        newServiceInTrip("Sochi", ServiceType.BUS)
        val presenter = busCheckout(today.plusDays(41)).presenter
        host.onBackPressedDispatcher.onBackPressed()
        expect { "BusVariantCheckoutFragment" !in shown(host) }
        expect { koin.get<EventBus>().listeners.values.none { l -> l.any { it === presenter } } }
    }
}
