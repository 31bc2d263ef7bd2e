package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trip.items.TripMenuItem
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import ru.cybenia.app.ui.AppActivity
import trips.actions.TripDetailsSection
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** What the trips, expenses and booked-service screen tests share: the Trips tab, a trip's details, its menu and its service cards. */
abstract class TripScreensTestBase : JobsTestBase() {
    protected val host: AppActivity get() = activity!!.get()

    protected fun screens() = shown(host)

    /** The messages the app shows its user (alerts, snackbars) since recordAlerts(), for a failure's message. */
    protected val alerts: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf<String?>())

    protected fun recordAlerts() {
        org.koin.core.context.GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { alerts += it.text }
        // what fails unseen (a coroutine's exception goes to the thread's handler, which the base leaves silent)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> alerts += e.toString() + e.stackTrace.take(4) }
    }

    /** Lets the main looper run for a while, as time passes for a user looking at the screen. */
    protected fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    protected fun back() = host.onBackPressedDispatcher.onBackPressed()

    protected fun textsIn(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsIn(g.getChildAt(it)) } } ?: emptyList()

    /** The shown lists of that id, first the dialogs' ones. */
    protected fun lists(recyclerId: Int): List<RecyclerView> = views().filter { it.id == recyclerId }.filterIsInstance<RecyclerView>()

    /** The laid-out row of a shown list that shows the text; else the lists are scrolled on, as a user does. */
    protected fun rowShowing(recyclerId: Int, text: String): View? = lists(recyclerId)
        .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.firstOrNull { row -> textsIn(row).any { text in it } }
        ?: null.also { lists(recyclerId).forEach { it.scrollBy(0, 150) } }

    protected fun tapRowShowing(recyclerId: Int, text: String) {
        var row: View? = null
        assertTrue("row with $text in ${texts()}", await { rowShowing(recyclerId, text).also { row = it } != null })
        row!!.performClick()
    }

    /** The shown text (a button or a row's label) that reads exactly the label; waits for it. */
    protected fun labelled(label: String): TextView {
        var found: TextView? = null
        assertTrue("'$label' in ${texts()}", await { views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label }.also { found = it } != null })
        return found!!
    }

    protected fun tapText(label: String) = labelled(label).performClick()

    /** The shown view of the screen (fragment) of that name: a screen opened over another keeps the one under it. */
    protected fun screenView(screen: String): View? = generateSequence(host.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
        .flatten().lastOrNull { it.javaClass.simpleName == screen && it.isVisible }?.view

    /**
     * FileProvider keeps the folders of its paths for the process, and Robolectric gives each test new storage
     * folders: a test that opens a downloaded file starts it afresh, as a new process on a device does.
     */
    protected fun freshFileProvider() = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as java.util.HashMap<*, *>).clear() }

    /** Closes the open sheet of that name, as a user swipes it down. */
    protected fun closeSheet(name: String) = generateSequence(host.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.javaClass.simpleName == name }.forEach { it.dismiss() }

    /** A button or label of that screen, by its text; waits for it. */
    protected fun tapTextIn(screen: String, label: String) {
        var found: View? = null
        assertTrue("'$label' in $screen: ${texts()}", await { screenView(screen)?.let { root -> views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label && generateSequence(it.parent) { p -> p.parent }.any { p -> p === root } } }.also { found = it } != null })
        found!!.performClick()
    }

    protected fun string(id: Int): String = host.getString(id)

    /** From the main screen: the Trips tab, then the row of the trip to that place, until its details list the services. */
    protected fun openTrip(place: String) {
        tap(R.id.navigationTickets)
        assertTrue(screens().toString(), await { "TripsFragment" in screens() })
        tapRowShowing(R.id.tripsListView, place)
        assertTrue(screens().toString(), await { "TripDetailsFragment" in screens() && serviceCards() > 0 })
    }

    private fun services(): RecyclerView? = lists(R.id.tripServices).firstOrNull()

    /** How many service cards the trip's list holds (besides its header, chips and filter rows). */
    private fun serviceCards() = (services()?.adapter as FastAdapter<*>?)?.let { a -> (0 until a.itemCount).count { a.getItem(it) is ru.cybenia.app.domain.model.service.CommonServiceItem } } ?: 0

    /** The position of the first card of the kind in the trip's services; waits for it. */
    protected fun cardIndex(kind: KClass<*>): Int {
        var index = -1
        assertTrue(texts().toString(), await {
            val adapter = services()?.adapter as FastAdapter<*>?
            index = adapter?.let { a -> (0 until a.itemCount).firstOrNull { kind.isInstance(a.getItem(it)) } } ?: -1
            index >= 0
        })
        return index
    }

    /** The laid-out card of the kind in the trip's services; the user scrolls the services to it. */
    protected fun card(kind: KClass<*>): View {
        var found: View? = null
        assertTrue(texts().toString(), await {
            val list = services()
            val index = cardIndex(kind)
            found = list?.findViewHolderForAdapterPosition(index)?.itemView
            if (found == null) list?.scrollToPosition(index)
            found != null
        })
        return found!!
    }

    /** The texts the card of the kind shows. */
    protected fun cardTexts(kind: KClass<*>) = textsIn(card(kind))

    /** A button of a card's actions, by its label. */
    protected fun tapCardAction(kind: KClass<*>, label: String) {
        var button: View? = null
        assertTrue(cardTexts(kind).toString(), await { card(kind).let { c -> views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } } }.also { button = it } != null })
        button!!.performClick()
    }

    /** Taps the card until the screen it opens shows: the trip reloads its cards on its own, and a tap on a card being replaced is lost, so the user taps again. */
    protected fun openCard(kind: KClass<*>, screen: String) {
        assertTrue(screens().toString(), await {
            if (screen !in screens()) {
                card(kind).performClick()
                idle(1)
            }
            screen in screens()
        })
    }

    /** A trip menu entry, once the menu is built. */
    protected fun openSection(section: TripDetailsSection) {
        var index = -1
        assertTrue(texts().toString(), await {
            val adapter = lists(R.id.menuRecyclerView).firstOrNull()?.adapter as FastAdapter<*>?
            index = adapter?.let { a -> (0 until a.itemCount).firstOrNull { (a.getItem(it) as? TripMenuItem)?.menuItem == section } } ?: -1
            index >= 0
        })
        tapRow(R.id.menuRecyclerView, index)
    }

    /** A day of the calendar sheet, its months scrolled until the day shows. */
    protected fun tapDay(date: java.time.LocalDate) {
        val day = com.prolificinteractive.materialcalendarview.CalendarDay.from(date)
        assertTrue("day $date", await {
            views().firstOrNull { it.tag == day }?.performClick() != null || run { lists(R.id.selectorListView).firstOrNull()?.scrollBy(0, 400); false }
        })
        assertTrue(screens().toString(), await { "CalendarSelectorBottomSheetFragment" !in screens() })
    }
}
