package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import ru.cybenia.app.ui.AppActivity

class ScratchP21Test : JobsTestBase() {
    private lateinit var host: AppActivity

    private fun fragments(): List<Fragment> =
        generateSequence(host.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }.flatten().toList()

    private fun roots(): List<View> = listOf(host.window.decorView) +
        fragments().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun texts(): List<String> = roots().flatMap { r -> views(r).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }.toList() }

    private fun <T : View> find(id: Int): T? = roots().reversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { it.id == id && it.isShown } } as T?

    private fun tap(id: Int) = find<View>(id)!!.performClick()

    private fun rowWith(recyclerId: Int, text: String): View? = find<RecyclerView>(recyclerId)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString().contains(text) } }
    }

    @Test
    fun explore() {
        host = loggedIn()
        tap(R.id.navigationTickets)
        await { rowWith(R.id.tripsListView, "Sochi") != null }
        println("TRIPS: " + texts())
        rowWith(R.id.tripsListView, "Sochi")!!.performClick()
        await { "TripDetailsFragment" in shown(host) }
        await { (find<RecyclerView>(R.id.menuRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        repeat(30) { await { false.also { Thread.sleep(10) } || true } }
        println("SHOWN: " + shown(host))
        println("DETAILS: " + texts())
        println("MENU: " + find<RecyclerView>(R.id.menuRecyclerView)?.adapter?.itemCount)
    }
}
