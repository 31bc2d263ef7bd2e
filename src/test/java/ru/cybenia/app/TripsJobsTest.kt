package ru.cybenia.app

import app.acceptation.CloseView
import app.acceptation.initAcceptation
import app.acceptation2.AlleVoView
import app.events.EventBus
import app.module.SearchParam
import app.notification2.FileDataImpl
import app.presentation.commands.FilePickerView
import app.taxi.view.PassengersView
import app.taxi.view.TaxiRideView
import app.trips.SearchView
import app.trips.TripsView
import app.trips2.AnnulHotelServiceJob
import app.trips2.TrainIssueJob
import app.trip.GetTripDetailsUseCase
import either.fold
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import moxy.presenterScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cybenia.app.domain.model.SearchType
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.service.FilterService
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter
import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter
import ru.cybenia.app.presentation.trips.TripsPagePresenter
import ru.cybenia.app.presentation.trips.TripsPresenter
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter
import ru.cybenia.app.presentation.trips.details.TripDetailsView
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter
import ru.cybenia.app.presentation.trips.details.filter.FilterServicePresenter
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherListPresenter
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.presentation.support.detail.DialogPresenter
import support.dialog.SupportDialogView
import ui.filter.FilterView
import app.profile.usecase.GetUserProfileUseCase
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter
import taxi.view.TaxiView
import app.trip.SetTaxiVoucherUseCase
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.presentation.service.taxi.TaxiServicePresenter
import ru.cybenia.app.presentation.allevo.AlleVoViolationsPresenter
import java.time.LocalDate

/** Trip list and search, and the trip-level tools, against the stand-in backend (one server for the class: each test takes its own trip or service). */
class TripsJobsTest : JobsTestBase() {
    private val sochi = 5001L
    private val yerevan = 5011L

    private class Screen<P, V>(val presenter: P, val view: V, val calls: MutableMap<String, Array<Any?>?>)

    /** The trip details screen of one trip, once its services are shown. */
    private fun details(tripId: Long): Screen<TripDetailsPresenter, TripDetailsView> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TripDetailsPresenter().also { it.tripId = tripId }
        // Moxy holds its views weakly: the test keeps its view, as the fragment manager keeps the screen.
        val view = recorder(TripDetailsView::class.java, calls)
        presenter.attachView(view)
        assertTrue(calls.keys.toString(), await { ("showServices" in calls || "showRetry" in calls) && "showAcceptation" in calls })
        return Screen(presenter, view, calls)
    }

    /** Waits for the screen's success and for the reloaded trip to meet the condition. */
    private fun Screen<TripDetailsPresenter, TripDetailsView>.afterUpdate(condition: (Trip) -> Boolean) {
        assertTrue(calls.keys.toString(), await { "closeScreen" in calls })
        // The reload may take three backend round trips (restore: the check, the time-limit load, the trip).
        assertTrue((1..3).any { await { condition(presenter.trip!!) } })
    }

    private fun tripList(): Screen<TripsPagePresenter, TripsView> {
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TripsPagePresenter()
        val view = recorder(TripsView::class.java, calls)
        presenter.attachView(view)
        assertTrue(await { "populateTrips" in calls })
        return Screen(presenter, view, calls)
    }

    private val Screen<TripsPagePresenter, TripsView>.trips get() = (calls["populateTrips"]!![0] as List<*>).map { it as Trip }

    @Test
    fun tripListShowsTheUsersTripsNewestFirst() {
        loggedIn()
        val ids = tripList().trips.map { it.id }
        assertTrue(ids.toString(), sochi in ids && ids.size >= 2)
        assertEquals(ids.sortedDescending(), ids)
    }

    @Test
    fun searchByNameNarrowsTheListAndResetBringsItBack() {
        // Logging in ends with the main screen's LoggedInParam: it must be past first.
        var opened = false
        GlobalContext.get().get<EventBus>().subscribe(SearchParam.LoggedInParam::class) { opened = true }
        loggedIn()
        assertTrue(await { opened })
        val list = tripList()
        val all = list.trips.size
        val searchCalls = mutableMapOf<String, Array<Any?>?>()
        val search = TripsPresenter()
        val searchView = recorder(SearchView::class.java, searchCalls)
        search.attachView(searchView)
        list.calls.clear()
        search.dispatchEvent(SearchParam.SearchTypeParam(SearchType.ORDER_BY_NAME, "Sochi"))
        assertTrue(await { "populateTrips" in list.calls })
        assertEquals(listOf(sochi), list.trips.map { it.id })
        list.calls.clear()
        search.dispatchEvent(SearchParam.NoArgsParam())
        assertTrue(await { "populateTrips" in list.calls && "resetSearch" in searchCalls })
        assertEquals(all, list.trips.size)
    }

    @Test
    fun renamingTheTripSavesTheNewTitle() {
        loggedIn()
        val screen = details(sochi)
        screen.presenter.statusFlow.value = "Conference in Sochi, day two"
        val trips = GlobalContext.get().get<GetTripDetailsUseCase>()
        assertTrue(await { runBlocking { trips(sochi) }.fold({ "" }, { (it as Trip).name }) == "Conference in Sochi, day two" })
    }

    @Test
    fun filterShowsOnlyTheServicesOfTheChosenGroup() {
        loggedIn()
        // Every trip the screen shows is kept: the screen's own reloads may show the whole trip again later.
        val shown = java.util.Collections.synchronizedList(mutableListOf<Trip>())
        val calls = object : HashMap<String, Array<Any?>?>() {
            override fun put(key: String, value: Array<Any?>?): Array<Any?>? {
                if (key == "showServices") shown += value!![0] as Trip
                return super.put(key, value)
            }
        }
        val presenter = TripDetailsPresenter().also { it.tripId = sochi }
        val view = recorder(TripDetailsView::class.java, calls)
        presenter.attachView(view)
        assertTrue(await { "showFilter" in calls })
        val services = { t: Trip -> t.hotelServices + t.aviaServices + t.trainServices + t.transferServices + t.cyroNorServices + t.arbitraryServices + t.busServices }
        val filter = FilterServicePresenter().also { it.filterServices = FilterService.values().toList() }
        filter.attachView(recorder(FilterView::class.java, mutableMapOf()))
        shown.clear()
        filter.onFilterClick(FilterService.ARCHIVED.id)
        assertTrue(await { shown.toList().any { t -> services(t).isNotEmpty() && services(t).all { it.status in FilterService.ARCHIVED.statuses } } })
        presenter.detachView(view)
    }

    @Test
    fun issuingAReservedTrainSeatTicksIt() {
        loggedIn()
        val audit = tripList().trips.first { it.trainServices.isNotEmpty() || it.name?.startsWith("Audit") == true }.id
        val screen = details(audit)
        val seat = screen.presenter.trip!!.trainServices.single()
        assertEquals(ServiceStatus.RESERVED, seat.status)
        screen.presenter.presenterScope.launch { TrainIssueJob(screen.presenter, seat.id, null)(this) }
        screen.afterUpdate { it.trainServices.single().status == ServiceStatus.TICKED }
    }

    @Test
    fun annullingTheReservedHotelMarksItAnnulled() {
        loggedIn()
        val screen = details(sochi)
        val hotel = screen.presenter.trip!!.hotelServices.single()
        screen.presenter.presenterScope.launch { AnnulHotelServiceJob(screen.presenter, hotel.id, null)(this) }
        screen.afterUpdate { it.hotelServices.single().status == ServiceStatus.ANNULLED }
    }

    @Test
    fun restoringAnAnnulledServiceReservesItAgain() {
        loggedIn()
        val screen = details(sochi)
        val aero = screen.presenter.trip!!.cyroNorServices.single()
        screen.presenter.annulService(aero.id)
        screen.afterUpdate { it.cyroNorServices.single().status == ServiceStatus.ANNULLED }
        screen.calls.remove("closeScreen")
        screen.presenter.restoreService(aero.id, ServiceType.AERO_EXPRESS)
        screen.afterUpdate { it.cyroNorServices.single().status == ServiceStatus.RESERVED }
    }

    @Test
    fun tripChatOpensTheTripsSupportDialog() {
        loggedIn()
        val trip = details(sochi).presenter
        assertTrue(trip.dialogId != 0L)
        val calls = mutableMapOf<String, Array<Any?>?>()
        val chat = DialogPresenter().also {
            it.dialogId = trip.dialogId
            it.linkId = trip.tripId
            it.clientId = trip.dialogClientId
            it.dialogType = Dialog.DialogType.TRIP_DIALOG
        }
        val view = recorder(SupportDialogView::class.java, calls)
        chat.attachView(view)
        val messages = { (calls["populateDialogMessages"]?.get(0) as List<*>?).orEmpty().map { it as NewDialogMessage } }
        assertTrue(calls.keys.toString(), await { messages().any { it.body?.contains("window seat") == true } })
        assertEquals(sochi, (calls["populateDialog"]!![0] as Dialog).dialogLinkId)
    }

    @Test
    fun requestingApprovalStartsTheRoute() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = InitAcceptationPresenter().also { it.tripId = sochi; it.linkId = 0L; it.input = "Conference budget" }
        val view = recorder(CloseView::class.java, calls)
        presenter.attachView(view)
        presenter.initAcceptation()
        assertTrue(calls.keys.toString(), await { "close" in calls })
        val shown = details(sochi).calls["showAcceptation"]!!
        assertEquals(AcceptationState.WAITING, shown[0])
        assertEquals("Conference budget", shown[4])
    }

    @Test
    fun approverAcceptsTheWaitingTrip() {
        loggedIn("petrov@example.com", "secret2")
        val screen = details(yerevan)
        val shown = screen.calls["showAcceptation"]!!
        assertEquals(AcceptationState.WAITING, shown[0])
        val calls = mutableMapOf<String, Array<Any?>?>()
        val route = AcceptationRoutePresenter().also {
            it.tripId = yerevan
            @Suppress("UNCHECKED_CAST")
            it.schemes = shown[1] as List<AcceptationScheme>
            it.loginState = shown[2] as LoginState
            it.state = AcceptationState.WAITING
        }
        val view = recorder(AlleVoView::class.java, calls)
        route.attachView(view)
        assertEquals(true, calls["showMainButton"]!![0])
        calls.clear()
        route.setAcceptation(AcceptationState.ACCEPTED)
        assertTrue(calls.keys.toString(), await { "populateSchemes" in calls })
        assertEquals(AcceptationState.ACCEPTED, details(yerevan).calls["showAcceptation"]!![0])
    }

    @Test
    fun rejectionClosesTheRouteAndRejectsTheTrip() {
        loggedIn()
        val audit = tripList().trips.first { it.name?.startsWith("Audit") == true }.id
        val init = InitAcceptationPresenter().also { it.tripId = audit; it.linkId = 0L; it.input = "Audit plan" }
        val initCalls = mutableMapOf<String, Array<Any?>?>()
        val initView = recorder(CloseView::class.java, initCalls)
        init.attachView(initView)
        init.initAcceptation()
        assertTrue(await { "close" in initCalls })
        loggedIn("petrov@example.com", "secret2")
        val shown = details(audit).calls["showAcceptation"]!!
        val calls = mutableMapOf<String, Array<Any?>?>()
        val route = AcceptationRoutePresenter().also {
            it.tripId = audit
            @Suppress("UNCHECKED_CAST")
            it.schemes = shown[1] as List<AcceptationScheme>
            it.loginState = shown[2] as LoginState
            it.state = AcceptationState.WAITING
            it.rejectionComment = "Use the train both ways"
        }
        val view = recorder(AlleVoView::class.java, calls)
        route.attachView(view)
        route.setAcceptation(AcceptationState.REJECTED)
        assertTrue(calls.keys.toString(), await { "finish" in calls })
        assertEquals(AcceptationState.REJECTED, details(audit).calls["showAcceptation"]!![0])
    }

    @Test
    fun travellerPickedInTheSelectorIsAddedToTheTrip() {
        loggedIn()
        val audit = tripList().trips.first { it.name?.startsWith("Audit") == true }.id
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TripEmployeesPresenter().also { it.tripId = audit }
        val view = recorder(ui.passengers.PassengersView::class.java, calls)
        presenter.attachView(view)
        assertTrue(await { "populatePassengers" in calls })
        val ids = { (calls["populatePassengers"]!![0] as List<*>).map { (it as Passenger).passengerId } }
        assertTrue(ids().toString(), 102L !in ids())
        val petrov = runBlocking { GlobalContext.get().get<GetUserProfileUseCase>()(102L) }.fold({ throw it }, { it })
        calls.remove("populatePassengers")
        GlobalContext.get().get<EventBus>().publish(SearchParam.UserProfileParam(petrov))
        assertTrue(calls.keys.toString(), await { "populatePassengers" in calls })
        assertTrue(ids().toString(), 102L in ids())
    }

    @Test
    fun uploadedFileIsListedAndCanBeDeleted() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TripFilesPresenter().also { it.tripId = sochi }
        val view = recorder(FilePickerView::class.java, calls)
        presenter.attachView(view)
        assertTrue(await { "populateFiles" in calls })
        val before = (calls.remove("populateFiles")!![0] as List<*>).size
        presenter.setTripFile(FileDataImpl("visa.pdf", "application/pdf", "%PDF-1.4 visa".toByteArray()))
        assertTrue(await { "populateFiles" in calls })
        val files = (calls.remove("populateFiles")!![0] as List<*>).map { it as TripFile }
        assertEquals(before + 1, files.size)
        presenter.deleteTripFile(files.first { it.fileName == "visa.pdf" })
        assertTrue(await { "populateFiles" in calls })
        assertEquals(before, (calls["populateFiles"]!![0] as List<*>).size)
    }

    @Test
    fun taxiVoucherIsCreatedForATravellerAndDeleted() {
        loggedIn()
        val listCalls = mutableMapOf<String, Array<Any?>?>()
        val list = TaxiVoucherListPresenter().also { it.lastUpdateA = sochi; it.passengers = emptyList() }
        val listView = recorder(PassengersView::class.java, listCalls)
        list.attachView(listView)
        val calls = mutableMapOf<String, Array<Any?>?>()
        val sheet = TaxiVoucherPresenter().also {
            it.voucherIdB = sochi
            it.voucherIdA = 101
            it.setPhoneNumber("+7 900 000-00-01")
            it.summLimit = 3000.0
            it.selectedItems.add(TaxiFare.COMFORT)
        }
        val view = recorder(TaxiRideView::class.java, calls)
        sheet.attachView(view)
        sheet.setStartDate(LocalDate.now().plusDays(10))
        sheet.setEndDate(LocalDate.now().plusDays(13))
        assertEquals(true, calls["enableButton"]!![0])
        listCalls.clear()
        sheet.createTaxiVoucher()
        assertTrue(calls.keys.toString(), await { "close" in calls && "populatePassengers" in listCalls })
        val voucher = list.vouchers.single { it.userId == 101L && it.classes == listOf(TaxiFare.COMFORT) }
        assertEquals(3000, voucher.summ.toInt())
        assertEquals(listOf(TaxiFare.COMFORT), voucher.classes)
        val editCalls = mutableMapOf<String, Array<Any?>?>()
        val edit = TaxiVoucherPresenter().also { it.voucherIdB = sochi; it.voucher = voucher; it.setPhoneNumber("+7 900 000-00-01") }
        val editView = recorder(TaxiRideView::class.java, editCalls)
        edit.attachView(editView)
        listCalls.clear()
        edit.deleteTaxiVoucher()
        assertTrue(await { "close" in editCalls && "populatePassengers" in listCalls })
        assertTrue(list.vouchers.none { it.voucherId == voucher.voucherId })
    }

    @Test
    fun policyViolationsOfAServiceAreListed() {
        loggedIn("sidorova@example.com", "secret3")
        val flight = details(yerevan).presenter.trip!!.aviaServices.single()
        assertTrue(flight.alleVoRestrictions.isNotEmpty())
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = AlleVoViolationsPresenter().also { it.restrictions = flight.alleVoRestrictions }
        val view = recorder(allevo.AlleVoView::class.java, calls)
        presenter.attachView(view)
        assertEquals(flight.alleVoRestrictions, calls["populateAlleVo"]!![0])
    }

    @Test
    fun taxiServiceOfTheTripShowsItsVouchers() {
        loggedIn("sidorova@example.com", "secret3")
        val from = LocalDate.now().plusDays(25)
        val voucher = SetTaxiVoucherUseCase.TaxiVoucherRequestParams(yerevan, listOf(TaxiFare.ECONOME), from, from.plusDays(2), BigDecimal(1500), 103, 2, null)
        assertTrue(runBlocking { GlobalContext.get().get<SetTaxiVoucherUseCase>()(voucher) } is Either.Right)
        val taxi = details(yerevan).presenter.trip!!.taxiServices.single()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TaxiServicePresenter().also { it.taxiService = taxi }
        val view = recorder(TaxiView::class.java, calls)
        presenter.attachView(view)
        assertEquals(taxi, calls["populateService"]!![0])
    }
}
