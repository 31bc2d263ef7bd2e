package ru.cybenia.app

import android.view.View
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

    /** Closes the open sheet of that name, as a user swipes it down. */
    protected fun closeSheet(name: String) = fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.javaClass.simpleName == name }.forEach { it.dismiss() }

    /** A button or label of that screen, by its text; waits for it. */
    protected fun tapTextIn(screen: String, label: String) {
        var found: View? = null
        assertTrue("'$label' in $screen: ${texts()}", await { screenView(screen)?.let { root -> views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label && generateSequence(it.parent) { p -> p.parent }.any { p -> p === root } } }.also { found = it } != null })
        found!!.performClick()
    }

    protected fun string(id: Int): String = host.getString(id)

    private fun services(): RecyclerView? = lists(R.id.tripServices).firstOrNull()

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

    /** The texts of the trip's approval panel. */
    protected fun panel(): List<String> = views().filter { it.id == R.id.tripAcceptationStatusView }.flatMap { textsIn(it) }

    /** The user asks for the open trip's approval from its panel, with his reason. */
    protected fun askApproval(reason: String) {
        tap(R.id.tripAcceptationStatusView)
        assertTrue(screens().toString(), await { "InitAcceptationBottomSheetFragment" in screens() && textShown("Approval request") })
        view<View>(R.id.dialogMessageInputView).let { assertTrue("${it.width}", it.width * 2 > it.rootView.width) }
        type(R.id.dialogMessageInputView, reason)
        tap(R.id.serviceAcceptButton)
    }
}
