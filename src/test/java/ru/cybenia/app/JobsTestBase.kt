package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.ListenerHolder
import app.locale.StringListener
import app.locale.UiUtils
import backend.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsWrapper
import ru.cybenia.app.ui.AppActivity
import java.util.concurrent.TimeUnit

/** What every jobs test shares: the stand-in backend, the program's activity, log in, waiting, and a recording view. */
@RunWith(RobolectricTestRunner::class)
abstract class JobsTestBase {
    companion object {
        internal lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // the device is in the seed users' time zone, where the stand-in writes its times (Store.ZONE): the app reads some
            // (a chat message's) as the device's own wall-clock, so on a machine in UTC from 21:00 the chat's "Today" was tomorrow
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Moscow"))
            server = StubServer.start(0)
            ApiConfig.baseUrl = server.baseUrl()
            System.setProperty("api.base.url", server.baseUrl())
            // Firebase's background start-up may throw under Robolectric; without a default handler Crashlytics ends the JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
            FakeAndroidKeyStore.install()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    protected var activity: ActivityController<AppActivity>? = null

    /**
     * The activity goes as Android ends it (its navigator leaves the process-wide Cicerone), then Koin. The language
     * loader keeps the first test's App for the whole JVM (UiUtils.appContext): its listener is cleared, as the
     * process would end with the activity.
     */
    @After
    fun stop() {
        try {
            // finishing: Moxy ends the screens' presenters (their coroutines, pollers, subscriptions) only then; else they stayed in its process-wide store
            activity?.get()?.finish()
            activity?.pause()?.stop()?.destroy()
        } finally {
            (UiUtils.appContext as? ListenerHolder)?.setListener(StringListener { })
            stopKoin()
            // FileProvider keeps each authority's folders for the whole JVM; Robolectric gives every test folders of its own
            androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as java.util.HashMap<*, *>).clear() }
            // Material's SnackbarManager is process-wide: a bar still up as a test ended stayed current into the next one, whose first bar then waited,
            // held only weakly, for that gone bar's dismissal, and a collection in between lost it
            Class.forName("com.google.android.material.snackbar.SnackbarManager").let { c -> c.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
                .let { m -> listOf("currentSnackbar", "nextSnackbar").forEach { c.getDeclaredField(it).apply { isAccessible = true }.set(m, null) } } }
        }
    }

    /** Calls of the program to the stand-in under way (the OkHttp clients of its two Retrofits). */
    private fun callsUnderWay(): Boolean = runCatching {
        listOf("ApiRetrofit", "TrainSchemaRetrofit").sumOf { (GlobalContext.get().get<Retrofit>(named(it)).callFactory() as OkHttpClient).dispatcher.runningCallsCount() } > 0
    }.getOrDefault(false)

    /**
     * Runs the main looper until the condition holds, up to 40 s; the backend answers on its own threads. The looper's
     * clock goes on 100 ms a step only while no call to the backend is under way, so timers don't race its answers.
     */
    protected fun await(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < end) {
            if (callsUnderWay()) ShadowLooper.idleMainLooper() else ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    protected fun start(): AppActivity = Robolectric.buildActivity(AppActivity::class.java).also { activity = it }.setup().get().also {
        assertTrue("log-in form", await { it.findViewById<View>(R.id.authLoginButton)?.isShown == true })
    }

    protected fun AppActivity.logIn(login: String, password: String) {
        findViewById<EditText>(R.id.authLoginEditText).setText(login)
        findViewById<EditText>(R.id.authPasswordEditText).setText(password)
        findViewById<View>(R.id.authLoginButton).performClick()
    }

    protected val prefs get() = GlobalContext.get().get<PrefsWrapper>()

    /** The visible fragments, outermost first. */
    protected fun shown(host: AppActivity): List<String> =
        generateSequence(host.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
            .flatten().filter { it.isVisible }.map { it.javaClass.simpleName }.toList()

    /** Starts the program and logs in as one of the stand-in backend's users; returns when the main screen shows. */
    protected fun loggedIn(login: String = "ivanov@example.com", password: String = "secret1"): AppActivity = start().also {
        it.logIn(login, password)
        assertTrue(await { prefs.sessionIdPref().get() != null && "NavigationFragment" in shown(it) })
    }

    /** The shown windows' views, open dialogs (and bottom sheets) first, then the activity's. */
    protected fun views(): List<View> {
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() + activity!!.get().window.decorView
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        return roots.flatMap { all(it) }.filter { it.isShown }
    }

    /**
     * The shown view with this id, in a dialog before the activity; waits for it, and to act on it (settle), as a user
     * waits for a screen to load, until no call to the backend has been under way for 3 steps and the screens holding
     * the view are up (resumed) and none of them is leaving (up to 5 s).
     */
    protected fun <T : View> view(id: Int, settle: Boolean = false): T {
        var found: View? = null
        var quiet = 0
        var since = 0L
        assertTrue("view ${id.toString(16)} shown", await {
            found = views().firstOrNull { it.id == id }
            if (found == null) since = 0L else if (since == 0L) since = System.currentTimeMillis()
            quiet = if (found == null || callsUnderWay()) 0 else quiet + 1
            found != null && (!settle || quiet >= 3 && screensUp(found!!) || System.currentTimeMillis() - since > 5_000)
        })
        @Suppress("UNCHECKED_CAST") return found as T
    }

    /** The fragment holding the view and those holding it are resumed, none of them removed (a screen being replaced). */
    private fun screensUp(v: View) = generateSequence(runCatching { androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(v) }.getOrNull()) { it.parentFragment }.all { it.isResumed && !it.isRemoving }

    /** Taps the view as a finger does: only one that shows above 0 px both ways. */
    protected fun tap(id: Int) {
        val v = view<View>(id, settle = true)
        assertTrue("${v.resources.getResourceEntryName(id)} is ${v.width}x${v.height} px", await { v.width > 0 && v.height > 0 })
        v.performClick()
    }

    protected fun type(id: Int, text: String) = view<EditText>(id, settle = true).setText(text)

    /** Scrolls a list to its row and taps it once the list has laid it out. */
    protected fun tapRow(recyclerId: Int, index: Int) {
        val list = view<RecyclerView>(recyclerId, settle = true)
        list.scrollToPosition(index)
        assertTrue("row $index", await { list.findViewHolderForAdapterPosition(index) != null })
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Every shown text of the activity and its open dialogs. */
    protected fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    protected fun textShown(s: String): Boolean = texts().any { s in it }

    /** The test's views: Moxy holds views weakly, so the test keeps them, as a fragment manager keeps its screens. */
    private val recorded = mutableListOf<Any>()

    /** A view that records the commands its presenter gives it. */
    protected fun <T> recorder(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T =
        type.cast(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> type.simpleName
                else -> { calls[method.name] = args; null }
            }
        }).also { recorded += it!! }

    /**
     * A device has its public Downloads folder on its external storage, where the app's FileProvider paths
     * (external-path "Download") find the files it saves there; Robolectric keeps the two apart, so a saved PDF got no
     * URI and was never offered to a viewer.
     */
    @org.junit.Before
    fun downloadsOnExternalStorage() = org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())

    /**
     * A download that needs the files: [download] taps it; the screen explains why it needs them, the user taps OK, and the
     * system grants what the app then asks for.
     */
    protected fun agreeingToStorage(download: () -> Unit) {
        val host = activity!!.get()
        val earlier = org.robolectric.Shadows.shadowOf(host).lastRequestedPermission
        download()
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.request_permission_read_external_storage_trip_file)) })
        tap(R.id.confirmButton)
        assertTrue(await { org.robolectric.Shadows.shadowOf(host).lastRequestedPermission.let { it != null && it !== earlier } })
        val request = org.robolectric.Shadows.shadowOf(host).lastRequestedPermission
        org.robolectric.Shadows.shadowOf(host.application).grantPermissions(*request.requestedPermissions)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Today for a test's dates: the stand-in's day, fixed for the run, from which the seed's "@+N" dates count. A test's
     * own LocalDate.now() moved on at midnight while the seed kept the day it was resolved on, so a test after midnight
     * picked or looked for dates a day off the seed's.
     */
    protected val today: java.time.LocalDate get() = StubServer.today()

    // The user helpers that the jobs tests share (each was copied into several test classes).

    /** The app's fragments, outermost first. */
    protected fun fragments(): List<androidx.fragment.app.Fragment> = generateSequence(activity!!.get().supportFragmentManager.fragments) { level ->
        level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }.flatten().toList()

    /** The shown view of the screen (fragment) of that name: a screen opened over another keeps the one under it. */
    protected fun screenView(screen: String): View? = fragments().lastOrNull { it.javaClass.simpleName == screen && it.isVisible }?.view

    /** Every text of a view and the views in it (a row's, a card's). */
    protected fun textsIn(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsIn(g.getChildAt(it)) } } ?: emptyList()

    /** The shown lists of that id, first the dialogs' ones. */
    protected fun lists(recyclerId: Int): List<RecyclerView> = views().filter { it.id == recyclerId }.filterIsInstance<RecyclerView>()

    /**
     * The laid-out row of a shown list that shows the text; else the lists are scrolled on, as a user does, and from a
     * list's end back to its top (rows may land above the shown ones while a screen still loads).
     */
    protected fun rowShowing(recyclerId: Int, text: String): View? = lists(recyclerId)
        .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.firstOrNull { row -> textsIn(row).any { text in it } }
        ?: null.also { lists(recyclerId).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 150) else it.scrollToPosition(0) } }

    /** Taps the row of a list that shows the text, once laid out; waits for it. A failure names the texts shown when the wait ended (not before it). */
    protected fun tapRowShowing(recyclerId: Int, text: String) {
        var row: View? = null
        if (!await { rowShowing(recyclerId, text).also { row = it } != null }) org.junit.Assert.fail("row with $text in ${texts()}")
        row!!.performClick()
    }

    /** The shown text (a button, an action, a row's label, a dialog's choice) that reads exactly the label; waits for it. */
    protected fun labelled(label: String): TextView {
        var found: TextView? = null
        if (!await { views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label }.also { found = it } != null }) org.junit.Assert.fail("'$label' in ${texts()}")
        return found!!
    }

    protected fun tapText(label: String) = labelled(label).performClick()

    /** A day of the calendar sheet, its months scrolled until the day shows; the sheet closes. */
    protected fun tapDay(date: java.time.LocalDate) {
        val day = com.prolificinteractive.materialcalendarview.CalendarDay.from(date)
        assertTrue("day $date in ${views().mapNotNull { it.tag }.take(60)}", await {
            views().firstOrNull { it.tag == day }?.performClick() != null || run { lists(R.id.selectorListView).firstOrNull()?.scrollBy(0, 400); false }
        })
        assertTrue(shown(activity!!.get()).toString(), await { "CalendarSelectorBottomSheetFragment" !in shown(activity!!.get()) })
    }

    /** Picks the date in the date picker dialog just opened: the user picks, taps OK and sees it close. */
    protected fun pickDate(date: java.time.LocalDate) {
        var picker: android.app.DatePickerDialog? = null
        assertTrue(await { (ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog)?.takeIf { it.isShowing }.also { picker = it } != null })
        picker!!.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(await { !picker!!.isShowing })
    }

    /** The row of this service type in a sheet of service types ("+"'s, a trip's new service), each row showing its type's icon. */
    protected fun tapService(type: ru.cybenia.app.domain.model.service.ServiceType, listId: Int = R.id.recyclerView) {
        val list = view<RecyclerView>(listId)
        var index = -1
        assertTrue(await { index = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { (list.adapter as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it)?.let { i -> (i as? com.mikepenz.fastadapter.IModelItem<*, *>)?.model == type } == true } ?: -1; index >= 0 })
        tapRow(listId, index)
    }

    /** The form's traveller row: when the form starts without one, the traveller of that name is picked from the traveller sheet. */
    protected fun addTravellerIfNone(name: String = "Ivanov") {
        if (views().none { it.id == R.id.serviceAddPassengerListView } && views().any { it.id == R.id.serviceAddPassengerView }) {
            tap(R.id.serviceAddPassengerView)
            type(R.id.searchInputView, name)
            tapRowShowing(R.id.employeeListView, name)
            await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        }
    }

    /** The icon button a screen adds to its toolbar (a list's filter). */
    protected fun tapToolbarButton() {
        var button: View? = null
        assertTrue("toolbar button", await {
            button = views().lastOrNull { it is androidx.appcompat.widget.AppCompatImageButton && it.parent?.parent?.parent is ru.cybenia.app.global.ui.view.Toolbar }
            button != null
        })
        button!!.performClick()
    }

    /** The intent that the app offered through the system's chooser since the last look (the system's permission requests count as started too). */
    protected fun offered(): android.content.Intent {
        val started = org.robolectric.Shadows.shadowOf(activity!!.get().application)
        var chooser: android.content.Intent? = null
        assertTrue(texts().toString(), await { chooser = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_CHOOSER }; chooser != null })
        return chooser!!.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
    }

    /** The file in the public Downloads folder that an offered intent names. */
    protected fun downloaded(offered: android.content.Intent) =
        java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), offered.data!!.lastPathSegment!!)

    /** Back, as a user presses it, until the main screen's tabs show; the Trips tab, then the row of the trip to that place, until its details list the services. */
    protected fun openTrip(place: String) {
        val host = activity!!.get()
        assertTrue(shown(host).toString(), await { views().any { it.id == R.id.navigationTickets } || run { host.onBackPressedDispatcher.onBackPressed(); false } })
        tap(R.id.navigationTickets)
        assertTrue(shown(host).toString(), await { "TripsFragment" in shown(host) })
        tapRowShowing(R.id.tripsListView, place)
        val serviceCards = { (lists(R.id.tripServices).firstOrNull()?.adapter as com.mikepenz.fastadapter.FastAdapter<*>?)?.let { a -> (0 until a.itemCount).count { a.getItem(it) is ru.cybenia.app.domain.model.service.CommonServiceItem } } ?: 0 }
        assertTrue(shown(host).toString(), await { "TripDetailsFragment" in shown(host) && serviceCards() > 0 })
    }

    /** The open trip's service card that shows the text, tapped. */
    protected fun openCard(card: String) {
        assertTrue(shown(activity!!.get()).toString(), await { "TripDetailsFragment" in shown(activity!!.get()) })
        tapRowShowing(R.id.tripServices, card)
    }

    /** The trip's menu: a new service for its travellers, the form's tab of that type (the trip's travellers come with it). */
    protected fun newServiceInTrip(trip: String, type: ru.cybenia.app.domain.model.service.ServiceType) {
        openTrip(trip)
        tapRow(R.id.menuRecyclerView, 0)
        assertTrue(shown(activity!!.get()).toString(), await { "AdditionalServicesFragment" in shown(activity!!.get()) })
        tapService(type, R.id.serviceTypeRecyclerView)
        assertTrue(texts().toString(), await { textShown("Ivanov") })
    }

    /** The open trip's total, as its toolbar reads it (in roubles). */
    protected fun tripTotal(): Double? = views().filter { it.id == R.id.toolbar }.flatMap { textsIn(it) }.firstOrNull { it.endsWith("₽") }?.filter { it.isDigit() || it == '.' }?.toDouble()

    /** The status line of a booked service's screen. */
    protected fun status() = view<TextView>(R.id.serviceStatusName).text.toString()

    /** The booking progress bar (an action's title, its dots) leaves the screen and stays off while the screen reloads. */
    protected fun progressGone(): Boolean {
        val shown = { views().any { it.id == R.id.bookingProgressView } }
        return await { !shown() } && (1..30).none { await { true }; Thread.sleep(30); shown() }
    }

    /** Waits for the condition; a failure names the screens and texts shown then. */
    protected open fun expect(condition: () -> Boolean) {
        if (!await(condition)) org.junit.Assert.fail("${shown(activity!!.get())} ${texts()}")
    }

    /** Back, as a user presses it, to the main screen; the Trips tab's row of the trip: its texts, once they differ from [stale] (the row before a booking). */
    protected fun tripRow(trip: String, stale: List<String>? = null): List<String> {
        val host = activity!!.get()
        expect { views().any { it.id == R.id.navigationTickets } || run { host.onBackPressedDispatcher.onBackPressed(); false } }
        tap(R.id.navigationTickets)
        var row: List<String>? = null
        expect { rowShowing(R.id.tripsListView, trip)?.let { textsIn(it) }.also { row = it }.let { it != null && it != stale } }
        return row!!
    }

    /**
     * A finger's tap (or press, held [holdMs]) on the middle of the view, through its window: the view a user hits there takes
     * it. A view no finger can hit (0x0) fails.
     */
    protected fun touch(v: View, holdMs: Long = 0) {
        assertTrue("${v.width}x${v.height}", v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        fun send(action: Int) = v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        send(android.view.MotionEvent.ACTION_DOWN)
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS)
        send(android.view.MotionEvent.ACTION_UP)
        ShadowLooper.idleMainLooper()
    }

    protected fun touch(id: Int) = touch(view<View>(id, settle = true))
}
