package ru.cybenia.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.events.EventBus
import app.module.SearchParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import ru.cybenia.app.ui.AppActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.presentation.navigation.NavigationPresenter
import ru.cybenia.app.presentation.service.create.service_add.ServiceAddPresenter
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.service.ServiceType

/** The desktop jobs through their screens (filter, requests by category, travel plan, support contacts, update check); new trip, the checkout's analytics sheet (the search form, the traveller sheet and the document sheet: AviaJobsTest's walks). */
class DesktopJobsTest : JobsTestBase() {
    private val calls = mutableMapOf<String, Array<Any?>?>()
    private val views = mutableListOf<Any?>()

    /** A recording view kept for the test's length (Moxy holds views weakly). */
    private fun <T> view(type: Class<T>, into: MutableMap<String, Array<Any?>?> = calls): T = recorder(type, into).also { views += it }

    /** Logged in once the log-in has stored the user's company too (it is written just after the session). */
    private fun signedIn(login: String = "ivanov@example.com", password: String = "secret1") =
        loggedIn(login, password).also { assertTrue(await { prefs.companyIdPref().get() > 0 }) }

    /** The image buttons of a toolbar's actions, in their order. */
    private fun toolbarButtons(screen: View): List<View> {
        fun buttons(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOf(v).filterIsInstance<androidx.appcompat.widget.AppCompatImageButton>()
        return buttons(screen.findViewById(R.id.toolbar))
    }

    private fun state() = "asked=${org.robolectric.Shadows.shadowOf(activity!!.get()).lastRequestedPermission?.requestedPermissions?.toList()} shown=${shown(activity!!.get())} destroyed=${activity!!.get().isDestroyed} dialogs=${org.robolectric.shadows.ShadowDialog.getShownDialogs()} started=${org.robolectric.Shadows.shadowOf(activity!!.get().application).peekNextStartedActivity()} texts=${texts()} downloads=${android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).let { it.toString() + it.list()?.toList() }} ext=${android.os.Environment.getExternalStorageDirectory()}"

    /** The filter's icon opens it under a finger; its options read as words; Petrov answers for the Kazan training (its contact person) without travelling, so "Responsible" shows that trip alone, "My trips" his own. */
    @Test
    fun desktopFilterOffersResponsibleAndShowsThoseTrips() {
        val host = loggedIn("petrov@example.com", "secret2")
        assertTrue(texts().toString(), await { textShown("Sochi") })
        touch(R.id.desktopFiltersButton)
        val options = listOf(R.id.desktopFilterAllButton, R.id.desktopFilterOwnButton, R.id.desktopFilterResponsibleButton).map { view<TextView>(it).text.toString() }
        assertEquals(listOf(R.string.layout_filter_all, R.string.layout_filter_own, R.string.layout_filter_responsible).map { host.getString(it) }, options)
        tap(R.id.desktopFilterResponsibleButton)
        tap(R.id.desktopFilterApplyButton)
        assertTrue(texts().toString(), await { textShown("Kazan") && textShown("Smirnov Sergey") && !textShown("Sochi") })
        tap(R.id.desktopFiltersButton)
        tap(R.id.desktopFilterOwnButton)
        tap(R.id.desktopFilterApplyButton)
        assertTrue(texts().toString(), await { textShown("Sochi") && !textShown("Kazan") })
    }

    /** Sidorova makes and answers for no one's trip but her own: the filter offers no "Responsible". */
    @Test
    fun desktopFilterOffersNoResponsibleToAPlainTraveller() {
        loggedIn("sidorova@example.com", "secret3")
        assertTrue(texts().toString(), await { textShown("Yerevan") })
        tap(R.id.desktopFiltersButton)
        assertTrue(view<View>(R.id.desktopFilterAllButton).isShown)
        assertTrue(views().none { it.id == R.id.desktopFilterResponsibleButton })
    }

    /**
     * The approver's "approval" category lists the trip waiting for him; its row opens the trip, where he
     * approves it; Back returns to the list, then to the desktop. His All view reads the Yerevan trip, 25 days ahead, as not
     * started, before and after the approval.
     */
    @Test
    fun approvalCategoryListsTheTripsWaitingForTheApproverAndARowOpensTheTrip() {
        val host = loggedIn("petrov@example.com", "secret2")
        fun filter(option: Int) = listOf(R.id.desktopFiltersButton, option, R.id.desktopFilterApplyButton).forEach { tap(it) }
        filter(R.id.desktopFilterAllButton)
        val inDays = "In ${java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), today.plusDays(25))} days"
        val yerevan = { rowShowing(R.id.desktopItemListView, "Yerevan")?.let { textsIn(it) }.orEmpty() }
        assertTrue(texts().toString(), await { inDays in yerevan() })
        tapRowShowing(R.id.desktopItemListView, host.getString(R.string.trip_category_acceptation))
        assertTrue(texts().toString(), await { "TripRequestsFragment" in shown(host) && textShown("#5011") && textShown("Cybenia North") })
        tapRowShowing(R.id.tripRequestListView, "#5011")
        assertTrue(shown(host).toString(), await { "TripDetailsFragment" in shown(host) && textShown("Client visit in Yerevan") })
        tap(R.id.tripAcceptationStatusView)
        tap(R.id.acceptButton)
        assertTrue(shown(host).toString(), await { "AcceptationRouteBottomSheetFragment" !in shown(host) && textShown(host.getString(ru.cybenia.app.domain.model.allevo.AcceptationState.ACCEPTED.tripTextRes)) })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(shown(host).toString(), await { "TripRequestsFragment" in shown(host) && "TripDetailsFragment" !in shown(host) })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(shown(host).toString(), await { "DesktopFragment" in shown(host) && "TripRequestsFragment" !in shown(host) })
        // the All view loaded again (through his own trips, where Yerevan is not)
        filter(R.id.desktopFilterOwnButton)
        assertTrue(texts().toString(), await { textShown("Sochi") && !textShown("Yerevan") })
        filter(R.id.desktopFilterAllButton)
        assertTrue(texts().toString(), await { inDays in yerevan() })
    }

    /** The next activity the app started with this type (the system's permission request is one too). */
    private fun startedOfType(type: String): Intent {
        val started = org.robolectric.Shadows.shadowOf(activity!!.get().application)
        var found: Intent? = null
        // a file offered through the system's app chooser counts by the intent it wraps
        fun offered(i: Intent) = if (i.action == Intent.ACTION_CHOOSER) i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) else i
        if (!await { generateSequence { started.nextStartedActivity }.map(::offered).firstOrNull { it?.type == type }.also { found = it } != null }) org.junit.Assert.fail(state())
        return found!!
    }

    /** The calendar file the app offered: the VIEW intent, and the file (in Downloads) it names. */
    private fun offeredCalendar(tripId: Long) {
        val intent = startedOfType("application/ics")
        assertEquals(Intent.ACTION_VIEW to "calendar$tripId.ics", intent.action to intent.data!!.lastPathSegment)
        val file = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "calendar$tripId.ics")
        assertTrue(file.readText().contains("BEGIN:VCALENDAR"))
    }

    /** The travel plan's toolbar calendar button (after the user allows access to files) offers the trip's calendar file to a calendar app. */
    @Test
    fun travelPlanCalendarButtonOffersTheTripsCalendarFile() {
        val host = loggedIn()
        tapRowShowing(R.id.desktopItemListView, "Sochi")
        assertTrue(await { "TravelPlanFragment" in shown(host) })
        agreeingToStorage { toolbarButtons(screenView("TravelPlanFragment")!!).last().performClick() }
        offeredCalendar(5001)
        // once the file is saved and offered, no progress stays over the plan
        val progress = screenView("TravelPlanFragment")!!.findViewById<View>(R.id.progressView)
        assertTrue(await { !progress.isShown })
    }

    /** A desktop trip opens its travel plan: the header shows the dates, the traveller and the route each in its place; "Show trip" opens the trip, Back returns to the plan. */
    @Test @Config(qualifiers = TALL)
    fun travelPlanShowsItsHeaderAndShowsTheTrip() {
        val host = loggedIn()
        tapRowShowing(R.id.desktopItemListView, "Sochi")
        assertTrue(await { "TravelPlanFragment" in shown(host) })
        assertEquals("Sochi", view<TextView>(R.id.tripRouteView).text.toString())
        assertEquals("Ivanov Ivan", view<TextView>(R.id.tripPassengerNameView).text.toString())
        assertTrue(view<TextView>(R.id.tripDateView).text.matches(Regex("\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d")))
        assertTrue(texts().toString(), await { textShown("SU1124") })
        // a flight's or a service's segment shows its texts, no blank map box (a hotel's check-in alone has a map)
        for (segment in listOf("SU1124", "Conference fee Sochi Expo")) assertTrue(segment, await { rowShowing(R.id.travelPlanSegmentListView, segment)?.let { it.findViewById<View>(R.id.hotelLocationMapView)?.isShown != true } == true })
        // each segment reads as its type: the hotel's check-in shows its map and "after" its time, its check-out "before"; the flight departs from Moscow and arrives in Sochi
        fun seen(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { seen(g.getChildAt(it)) } } ?: emptyList()
        fun reading(vararg read: String): View? = lists(R.id.travelPlanSegmentListView).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .firstOrNull { seen(it).containsAll(read.toList()) } ?: null.also { rowShowing(R.id.travelPlanSegmentListView, "\u0000") }
        for (read in listOf(arrayOf("Sea Breeze Sochi", "after", "14:00"), arrayOf("Sea Breeze Sochi", "before", "12:00"), arrayOf("SU1124", "Moscow"), arrayOf("SU1124", "Sochi")))
            assertTrue(read.toList().toString() + texts(), await { reading(*read) != null })
        assertTrue(await { reading("Sea Breeze Sochi", "after")?.findViewById<View>(R.id.containerMap)?.let { it.isShown && it.width > 0 && it.height > 0 } == true })
        tap(R.id.travelPlanShowTripButton)
        assertTrue(shown(host).toString(), await { "TripDetailsFragment" in shown(host) && textShown("Conference in Sochi") })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(shown(host).toString(), await { "TravelPlanFragment" in shown(host) && "TripDetailsFragment" !in shown(host) })
    }

    /** The desktop toolbar's support button shows the manager, phone and e-mail; the phone button and row dial, the e-mail row and button write. */
    @Test
    fun supportButtonShowsTheManagerPhoneAndEmail() {
        val host = loggedIn()
        tap(R.id.desktopSupportButton)
        assertEquals("Olga Manager", view<TextView>(R.id.supportManagerNameView).text.toString())
        assertEquals("+7 495 000-00-00", view<TextView>(R.id.supportPhoneView).text.toString())
        assertEquals("support@example.com", view<TextView>(R.id.supportEmailView).text.toString())
        assertTrue(texts().toString(), listOf("Manager", "Phone", "E-mail").all { textShown(it) })
        tap(R.id.supportPhoneButton)
        val started = org.robolectric.Shadows.shadowOf(host.application)
        assertTrue(await { started.peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("+7 495 000-00-00", started.nextStartedActivity.data!!.schemeSpecificPart)
        tap(R.id.supportPhoneContainer)
        assertTrue(await { started.peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("+7 495 000-00-00", started.nextStartedActivity.data!!.schemeSpecificPart)
        for (write in listOf(R.id.supportEmailContainer, R.id.supportEmailButton)) {
            tap(write)
            assertTrue(await { started.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
            val mail = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO to listOf("support@example.com"), mail.action to mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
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

    /** AppActivity's update check finds an update that allows the flexible flow only (the type it checks for) and starts that flow. */
    @Test
    fun anAvailableFlexibleUpdateStartsTheUpdateFlowTheCheckAllowed() {
        val controller = Robolectric.buildActivity(AppActivity::class.java).also { activity = it }
        // Play Core's manager answers only through a Play Store signed by Google, which Robolectric lacks: the activity's
        // manager is Play Core's own fake, which offers a flexible update and shows the flow the activity starts.
        val updates = FakeAppUpdateManager(controller.get()).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        AppActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(controller.get(), lazyOf(updates))
        controller.setup()
        assertTrue(await { updates.isConfirmationDialogVisible })
        assertEquals(AppUpdateType.FLEXIBLE, updates.typeForUpdateInProgress)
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

/** A tall screen, so every row of a long screen is laid out (the stand-in layouts stack their views). */
private const val TALL = "w360dp-h1600dp"
