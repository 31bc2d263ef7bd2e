package ru.cybenia.app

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
import app.usecase2.AvailableTripsUseCase
import app.usecase2.BookAlraBexUseCase
import app.usecase2.TripSearchUseCase
import either.Either
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

/** Transfer, aeroexpress, VIP-lounge and "other" services: search, booking and the booked services' actions. */
class OtherServicesJobsTest : JobsTestBase() {
    private fun calls() = mutableMapOf<String, Array<Any?>?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> Map<String, Array<Any?>?>.list(command: String) = this[command]!![0] as List<T>

    /** Job 75: the address sheet finds places as the user types; the list shows priced car classes between two of them. */
    @Test
    fun transferSearchFindsPlacesAndPricedCarClasses() {
        loggedIn()
        val places = calls()
        val selector = TransferAddressSelectorPresenter()
        val placesView = recorder(app.presentation.views.TransferPlacesView::class.java, places)
        selector.attachView(placesView)
        selector.addressQuery.value = "Sheremetyevo"
        assertTrue(places.keys.toString(), await { "showPlaces" in places && places.list<TransferPlace>("showPlaces").size == 1 })
        val svo = places.list<TransferPlace>("showPlaces")[0]
        selector.addressQuery.value = "Tverskaya"
        assertTrue(await { places.list<TransferPlace>("showPlaces").singleOrNull()?.placeId == "MOW-CITY" })
        val centre = places.list<TransferPlace>("showPlaces")[0]

        val found = transferVariants(TransferSearchFilter(companyId = 1, departure = svo, arrival = centre))
        assertEquals(listOf("Standard", "Business", "Minivan"), found.map { it.carClass.title })
        assertTrue(found.all { it.price.signum() > 0 })
        // Only cars that seat every passenger are offered.
        val four = List(4) { ivanov.copy(passengerId = 101L + it) }
        assertEquals(listOf("Minivan"), transferVariants(TransferSearchFilter(companyId = 1, departure = svo, arrival = centre, passengers = four)).map { it.carClass.title })
    }

    private fun transferVariants(filter: TransferSearchFilter): List<TransferVariant> {
        val variants = calls()
        val list = TransferVariantListPresenter()
        list.searchFilter = filter
        list.pendingRequests.setValue(list, TransferVariantListPresenter.delegatedProperties[1], 5001L)
        val view = recorder(transfer.checkout.tasks.TransferVariantsView::class.java, variants)
        list.attachView(view)
        assertTrue(variants.keys.toString(), await { "populateVariants" in variants })
        return variants.list("populateVariants")
    }

    /** Job 78: airports with VIP halls, the halls of one airport for a date, filter sections and one hall's details. */
    @Test
    fun vipLoungeSearchListsHallsAndShowsDetails() {
        loggedIn()
        val airports = calls()
        val selector = AlraBexPointSelectorPresenter()
        val airportsView = recorder(app.presentation.views.AlraBexAirportsView::class.java, airports)
        selector.attachView(airportsView)
        selector.searchQuery.value = "SVO"
        assertTrue(airports.keys.toString(), await { airports["populateAlraBexAirports"]?.let { (it[0] as List<*>).size == 1 } == true })
        val svo = airports.list<AlraBexAirport>("populateAlraBexAirports")[0]
        assertEquals("Sheremetyevo", svo.airportName)

        val variants = calls()
        val list = AlraBexVariantListPresenter()
        list.tripId = 5001
        list.filtering = AlraBexTicketFilter(companyId = 1, airport = svo, date = LocalDate.now().plusDays(5))
        val listView = recorder(app.service.alrabex.AlraBexVariantListView::class.java, variants)
        list.attachView(listView)
        assertTrue(variants.keys.toString(), await { "populateVariants" in variants })
        val halls = variants.list<AlraBexVariant>("populateVariants")
        assertEquals(listOf("Business lounge Sheremetyevo B"), halls.map { it.hallName })
        assertEquals(AlraBexVariant.AlraBexCategory.HallCategoryType.BUSINESS_HALL, halls[0].category.type)
        val vipOnly = ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter(category = listOf(AlraBexVariant.AlraBexCategory.HallCategoryType.VIP_HALL))
        koin.get<app.events.EventBus>().publish(SearchParam.AlraBexFilterParam(vipOnly))
        assertTrue(await { variants.list<AlraBexVariant>("populateVariants").isEmpty() })
        koin.get<app.events.EventBus>().publish(SearchParam.AlraBexFilterParam(ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter()))
        assertTrue(await { variants.list<AlraBexVariant>("populateVariants").size == 1 })

        val details = calls()
        val detail = AlraBexVariantDetailsPresenter()
        detail.variant = halls[0]
        detail.ticketFilter = list.filtering
        val detailsView = recorder(app.presentation.alrabex.AlraBexView::class.java, details)
        detail.attachView(detailsView)
        assertTrue(details.keys.toString(), await { "populateVariant" in details })
    }

    private val koin get() = GlobalContext.get()
    private val ivanov = Passenger(0, 101, true, 5001, 0, "Ivan", "", "Ivanov", null, Gender.MALE, emptyList())

    private fun <T> Either<Throwable, *>.ok(): T = @Suppress("UNCHECKED_CAST") when (this) {
        is Either.Right -> value as T
        is Either.Left -> throw AssertionError(error)
    }

    private fun trip(id: Long = 5001): Trip = runBlocking { koin.get<app.trip.WeldaNiaUseCase>()(id).ok() }

    /** Books the Sheremetyevo lounge for Ivanov's flight [days] days ahead through the app's own use cases. */
    private fun bookedLounge(days: Long): AlraBexService = runBlocking {
        val svo = koin.get<TripSearchUseCase>()(TripSearchUseCase.Params("SVO")).ok<List<AlraBexAirport>>()[0]
        val filter = AlraBexTicketFilter(companyId = 1, airport = svo, date = LocalDate.now().plusDays(days), time = LocalTime.of(10, 30),
            flightNumber = "SU 1234", passengers = listOf(ivanov))
        val variant = (koin.get<AvailableTripsUseCase>()(AvailableTripsUseCase.Params(1, svo.airportId, 5001, filter.date, filter.passengers)) as Either<Throwable, *>)
            .ok<List<AlraBexVariant>>()[0]
        koin.get<BookAlraBexUseCase>()(BookAlraBexUseCase.Params(5001, filter, AlraBexVariant.Direction.DEPARTURE, variant.variantId, "economy")).ok<Unit>()
        trip().alraBexServices.single()
    }

    /** Job 58: a booked VIP lounge is issued, then cancelled with the penalty the user enters. */
    @Test
    fun bookedVipLoungeIsIssuedThenCancelledWithThePenaltyEntered() {
        loggedIn()
        val lounge = bookedLounge(5)
        assertEquals(ServiceStatus.RESERVED, lounge.status)
        val calls = calls()
        val presenter = AlraBexServicePresenter()
        presenter.service = lounge
        presenter.setTripId(5001)
        val view = recorder(app.alrabex.coroutines.AlraBexView::class.java, calls)
        presenter.attachView(view)
        presenter.issueService()
        assertTrue(calls.keys.toString(), await { (calls["populateService"]?.get(0) as AlraBexService?)?.status == ServiceStatus.TICKED })
        koin.get<app.events.EventBus>().publish(SearchParam.AmountParam(lounge.id, java.math.BigDecimal(1500)))
        assertTrue(calls.keys.toString(), await { (calls["populateService"]?.get(0) as AlraBexService?)?.status == ServiceStatus.CANCELLED })
    }

    /** Job 77: the aeroexpress fare sheet fetches the fares of the chosen date. */
    @Test
    fun aeroexpressFareSheetListsTheFares() {
        loggedIn()
        val calls = calls()
        val fares = ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter()
        val view = recorder(app.cyronor.CyroNorFareView::class.java, calls)
        fares.attachView(view)
        assertTrue(calls.keys.toString(), await { "populateFare" in calls })
        assertEquals(listOf("Standard one-way", "Business one-way", "Round trip"),
            calls.list<ru.cybenia.app.domain.model.service.cyronor.CyroNorFare>("populateFare").map { it.name })
    }
}
