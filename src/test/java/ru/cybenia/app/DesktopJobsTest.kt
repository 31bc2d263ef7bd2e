package ru.cybenia.app

import app.desktop.trips.DesktopTripsView
import app.events.EventBus
import app.module.SearchParam
import ixteto.IxteToFilteringView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cybenia.app.domain.model.desktop.IxteTo
import ru.cybenia.app.domain.model.desktop.IxteToFiltering
import ru.cybenia.app.domain.model.desktop.TripRequest
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import ru.cybenia.app.presentation.desktop.DesktopPresenter
import ru.cybenia.app.presentation.desktop.filter.DesktopFilterPresenter
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter
import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.presentation.desktop.support.DesktopSupportPresenter
import app.desktop.GetSupportLinksUseCase
import app.profile.usecase.GetUserProfileUseCase
import ru.cybenia.app.presentation.navigation.NavigationPresenter
import ru.cybenia.app.presentation.service.create.service_add.ServiceAddPresenter
import ru.cybenia.app.presentation.selector.CompanyAnalyticsFieldSelectorPresenter
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.desktop.SupportLinks
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.service.ServiceType
import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import either.Either
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.koin.core.context.GlobalContext

/** The desktop jobs: filter, requests by category, travel plan, support contacts; new trip, search form, travellers, checkout helpers. */
class DesktopJobsTest : JobsTestBase() {
    private val calls = mutableMapOf<String, Array<Any?>?>()
    private val views = mutableListOf<Any?>()

    /** A recording view kept for the test's length (Moxy holds views weakly). */
    private fun <T> view(type: Class<T>, into: MutableMap<String, Array<Any?>?> = calls): T = recorder(type, into).also { views += it }

    /** Logged in once the log-in has stored the user's company too (it is written just after the session). */
    private fun signedIn(login: String = "ivanov@example.com", password: String = "secret1") =
        loggedIn(login, password).also { assertTrue(await { prefs.companyIdPref().get() > 0 }) }

    private fun trips(key: String = "populateTrips") = (calls[key]!![0] as List<*>).map { it as IxteTo }

    @Test
    fun filterSheetSwitchesTheDesktopToAllTrips() {
        loggedIn("petrov@example.com", "secret2")
        val desktop = DesktopPresenter()
        desktop.attachView(view(DesktopTripsView::class.java))
        assertTrue(await { "populateTrips" in calls })
        assertEquals(listOf("Conference in Sochi"), trips().map { it.name })
        calls.clear()
        val sheet = mutableMapOf<String, Array<Any?>?>()
        val filter = DesktopFilterPresenter()
        filter.attachView(view(IxteToFilteringView::class.java, sheet))
        filter.filteringDelegate.setValue(filter, DesktopFilterPresenter.delegatedProperties[0], IxteToFiltering.ALL)
        assertEquals(IxteToFiltering.ALL, sheet["populateCurrentFilter"]!![0])
        // The sheet's apply button (app.ui.click3.ClickHandler case 6).
        (filter.filterRepository.value as EventBus).publish(SearchParam.IxteToFilterParam(filter.filtering.getValue(filter, DesktopFilterPresenter.`$$delegatedProperties`[0]) as IxteToFiltering))
        // The first attach loads twice (filtering set, then refresh); the wait skips a late own-trips answer.
        assertTrue(calls.keys.toString(), await { "populateTrips" in calls && trips().map { it.name }.containsAll(listOf("Conference in Sochi", "Client visit in Yerevan")) })
        assertEquals(true, calls["updateFilteringIndicator"]!![0])
    }

    @Test
    fun approverSeesTheApprovalRequests() {
        loggedIn("petrov@example.com", "secret2")
        val presenter = TripRequestPresenter()
        presenter.category = TripRequestCategory.ACCEPTATION
        presenter.attachView(view(app.request.TripRequestsView::class.java))
        assertTrue(calls.keys.toString(), await { "populateRequests" in calls })
        assertEquals(5011L, (calls["populateRequests"]!![0] as List<*>).map { (it as TripRequest).tripId }.single())
    }

    /** The user's trips as the desktop shows them (own list). */
    private fun desktopTrips(): List<IxteTo> {
        val desktop = mutableMapOf<String, Array<Any?>?>()
        DesktopPresenter().attachView(view(DesktopTripsView::class.java, desktop))
        assertTrue(await { "populateTrips" in desktop })
        return (desktop["populateTrips"]!![0] as List<*>).map { it as IxteTo }
    }

    @Test
    fun travelPlanShowsTheFirstPassengersSegments() {
        loggedIn()
        val trip = desktopTrips().first { it.name == "Conference in Sochi" }
        val presenter = TravelPlanPresenter()
        presenter.tripId = trip.id
        presenter.passengers = trip.passengers
        presenter.attachView(view(app.plan.TravelPlanView::class.java))
        assertTrue(calls.keys.toString(), await { "populateTravelPlan" in calls })
        val plan = calls["populateTravelPlan"]!![0] as TravelPlan
        assertEquals(trip.passengers.first().id, plan.userId)
        assertTrue(plan.segments.isNotEmpty())
    }

    @Test
    fun tripTravelPlanShowsThePassengersPlanAndDownloadsItsPdf() {
        loggedIn()
        val trip = desktopTrips().first { it.name == "Conference in Sochi" }
        val presenter = TripTravelPlanPresenter()
        presenter.tripId = trip.id
        presenter.passenger = Passenger(1, 101, true, trip.id, 0, "Ivan", "", "Ivanov", null, Gender.MALE, emptyList())
        presenter.attachView(view(app.plan.TripTravelPlanView::class.java))
        assertTrue(calls.keys.toString(), await { "populateTravelPlan" in calls })
        assertEquals(101L, (calls["populateTravelPlan"]!![0] as TravelPlan).userId)
        // The trip plan's PDF button (app.ui.plan.TripTravelPlanLaunchAction).
        app.task.CoroutineLauncher.launch(presenter.presenterScope, null, null, app.plan.TripPdfLoader(presenter, null), 3)
        assertTrue(calls.keys.toString(), await { "openPdf" in calls })
    }

    @Test
    fun timeLimitRequestsAreTheUsersReservedServices() {
        loggedIn()
        val presenter = TripRequestPresenter()
        presenter.category = TripRequestCategory.TIME_LIMIT
        presenter.attachView(view(app.request.TripRequestsView::class.java))
        assertTrue(calls.keys.toString(), await { "populateRequests" in calls })
        val requests = (calls["populateRequests"]!![0] as List<*>).map { it as TripRequest }
        assertTrue(requests.map { it.serviceType }.containsAll(listOf(ServiceType.HOTEL, ServiceType.TRAIN)))
    }

    @Test
    fun supportSheetShowsTheLinksAndTheCompanyManager() {
        loggedIn()
        val koin = GlobalContext.get()
        val (links, profile) = runBlocking { koin.get<GetSupportLinksUseCase>()() to koin.get<GetUserProfileUseCase>()(null) }
        val presenter = DesktopSupportPresenter()
        presenter.links = (links as Either.Right<*, SupportLinks>).value
        presenter.manager = (profile as Either.Right<*, UserProfile>).value.manager
        presenter.attachView(view(app.view.support.SupportView::class.java))
        assertEquals("+7 495 000-00-00", (calls["populateLinks"]!![0] as SupportLinks).phone)
        assertEquals("Olga Manager", (calls["populateManager"]!![0] as ru.cybenia.app.domain.model.CompanyManager).name)
    }

    @Test
    fun addButtonOffersTheCompanysServiceTypes() {
        signedIn("sidorova@example.com", "secret3")
        val main = mutableMapOf<String, Array<Any?>?>()
        val navigation = NavigationPresenter()
        navigation.attachView(view(app.screen.MainView::class.java, main))
        assertTrue(main.keys.toString(), await { main["activateButton"]?.get(0) == true })
        navigation.onAddClicked()
        assertTrue("openServiceAdd" in main)
        val sheet = ServiceAddPresenter()
        sheet.serviceTypeBundle = navigation.serviceTypeBundle
        sheet.attachView(view(services.ServiceListView::class.java))
        assertEquals(listOf(ServiceType.AVIA, ServiceType.HOTEL, ServiceType.TRAIN), calls["populateServices"]!![0])
    }

    @Test
    fun searchFormTakesTheUsersCompanyAndOpensTheChosenServicesVariants() {
        signedIn()
        val presenter = AdditionalServicesPresenter()
        // As AdditionalServicesFragment.onCreate sets it up for a new trip.
        presenter.companyId = 0
        presenter.aviaFilter = AviaTicketFilter(); presenter.additionalFilter = AdditionalServiceFilter()
        presenter.welsaTor = TrainTicketFilter(); presenter.hotelFilter = HotelSearchFilter()
        presenter.transferFilter = TransferSearchFilter(); presenter.busFilter = BusTicketFilter()
        presenter.cyroNorFilter = CyroNorFilter(); presenter.alraBexFilter = AlraBexTicketFilter()
        presenter.updatePassengers(emptyList())
        presenter.attachView(view(ui.travel.TravelSearchView::class.java))
        assertTrue(calls.keys.toString(), await { "populateCompany" in calls && "filterServiceList" in calls })
        assertEquals("Cybenia Demo", (calls["populateCompany"]!![0] as ru.cybenia.app.domain.model.Company).name)
        assertTrue((calls["filterServiceList"]!![0] as List<*>).containsAll(listOf(ServiceType.AVIA, ServiceType.HOTEL)))
        val traveller = Passenger(1, 101, true, 0, 0, "Ivan", "", "Ivanov", java.time.LocalDate.of(1985, 1, 1), Gender.MALE, emptyList())
        presenter.selectService(ServiceType.AVIA)
        presenter.updatePassengers(listOf(traveller))
        presenter.search()
        val filter = calls["openAviaVariants"]!![1] as AviaTicketFilter
        assertEquals(listOf(traveller), filter.passengers)
        assertEquals(1L, filter.companyId)
    }

    /** The employee selector as its sheet sets it up (company 1, all employees). */
    private fun employeeSelector(newTrip: Boolean, ids: List<Long>?) = EmployeeSelectorPresenter().also {
        val p = EmployeeSelectorPresenter.`$$delegatedProperties`
        it.`contactPersonId$delegate`.setValue(it, p[0], 0L)
        it.`companyId$delegate`.setValue(it, p[1], 1L)
        it.`isOnlyActive$delegate`.setValue(it, p[2], false)
        it.`isUser$delegate`.setValue(it, p[3], false)
        it.`isNewTrip$delegate`.setValue(it, p[4], newTrip)
        it.`allowedToAdd$delegate`.setValue(it, p[5], true)
        it.allowedIds = ids
    }

    private fun shownEmployees(presenter: EmployeeSelectorPresenter): List<UserProfile> {
        presenter.attachView(view(app.presentation.views.EmployeesView::class.java))
        assertTrue(calls.keys.toString(), await { "showEmployees" in calls })
        return (calls["showEmployees"]!![0] as List<*>).map { it as UserProfile }
    }

    @Test
    fun employeeSelectorListsTheCompanyWithTheUserFirstAndPublishesThePick() {
        loggedIn()
        val presenter = employeeSelector(true, null)
        val employees = shownEmployees(presenter)
        assertEquals(101L, employees.first().id)
        assertTrue(employees.any { it.id == 102L })
        var picked: UserProfile? = null
        GlobalContext.get().get<EventBus>().subscribe(SearchParam.UserProfileParam::class) { picked = (it as SearchParam.UserProfileParam).profile }
        presenter.setSelectedProfile(employees.first { it.id == 102L })
        assertTrue(await { picked?.id == 102L })
        assertTrue("onEmployeeSelected" in calls)
    }

    @Test
    fun employeeSelectorOfANewTripLeavesOutTheGivenIdsAndOfAnExistingOneKeepsOnlyThem() {
        loggedIn()
        assertTrue(shownEmployees(employeeSelector(true, listOf(102L))).none { it.id == 102L })
        calls.clear()
        assertEquals(listOf(102L), shownEmployees(employeeSelector(false, listOf(102L))).map { it.id })
    }

    @Test
    fun documentSelectorLoadsTheTravellersAllowedDocuments() {
        loggedIn()
        val presenter = DocumentSelectorPresenter()
        presenter.selectedDocumentId = 101L
        presenter.documentTypes = listOf(DocumentType.PASSPORT)
        presenter.attachView(view(app.presentation.views.DocumentSelectorView::class.java))
        assertTrue(calls.keys.toString(), await { "populateDocuments" in calls })
        val documents = (calls["populateDocuments"]!![0] as List<*>).map { it as Document }
        assertTrue(documents.isNotEmpty())
        assertTrue(documents.all { it.type == DocumentType.PASSPORT })
    }

    @Test
    fun analyticsSelectorShowsTheCompanysFieldValues() {
        loggedIn()
        val analytics = runBlocking {
            GlobalContext.get().get<CompanyAnalyticsUseCase>()(CompanyAnalyticsUseCase.CompanyAnalyticsRequest(1, AnalyticsScreen.CHECKOUT))
        } as Either.Right<*, List<CompanyAnalytic>>
        val costCentre = analytics.value.first { it.name == "Cost centre" }
        val presenter = CompanyAnalyticsFieldSelectorPresenter()
        presenter.fields = costCentre.fields
        presenter.attachView(view(app.presentation.views.AnalyticFieldsView::class.java))
        assertEquals(listOf("Engineering", "Sales"), (calls["populateFields"]!![0] as List<*>).map { (it as CompanyAnalytic.Field).name })
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateUpdateFlow() {
        val host = start()
        // Play Core's manager answers only through a Play Store signed by Google, which Robolectric lacks, so the
        // answer that AppActivity's listener would get comes from Play Core's own fake: an update of either type.
        val info = com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(host).apply { setUpdateAvailable(2) }.appUpdateInfo.result
        app.ui.activity.ActivityEventHandler(host).invoke(info)
        assertEquals(505, org.robolectric.Shadows.shadowOf(host).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun theMainScreenExplainsThenAsksForTheNotificationPermission() {
        val host = loggedIn()
        val text = host.getString(R.string.request_permission_notification)
        val alert = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(await { alert()?.findViewById<android.widget.TextView>(R.id.message)?.text == text })
        alert()!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        assertTrue(await { org.robolectric.Shadows.shadowOf(host).lastRequestedPermission?.requestedPermissions?.toList() == listOf(android.Manifest.permission.POST_NOTIFICATIONS) })
    }
}
