/*
 * Applies navigation commands to a FragmentActivity by starting activities or by adding and
 * replacing fragments in one container. Before each batch, applyCommands rebuilds localStackCopy
 * from the fragment back stack. It decodes each entry name that navigateToFragment wrote from a
 * StackEntry, so the copy mirrors the real stack. Subclasses dispatch each command in
 * executeCommand and may adjust each fragment transaction in setupTransaction.
 */
package app.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.cybenia.app.R
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import tf.s_2

open class AppNavigator(
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager
) : Navigator {

    val containerId: Int = R.id.container

    val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory

    val localStackCopy: ArrayList<StackEntry> = ArrayList()

    override fun applyCommands(commands: Array<Command>) {
        // Runs transactions that are committed but still pending, so the back stack count and
        // names read below are current.
        fragmentManager.executePendingTransactions()
        // Copy the fragment back stack before applying the commands
        localStackCopy.clear()
        val size = fragmentManager.backStackEntryCount
        for (i in 0 until size) {
            val entry: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(i)
            // Every entry must have a name, and entries pushed by navigateToFragment use
            // StackEntry.toString().
            val entryTag = entry.name!!
            // The name goes to s_2.u0 for the key. If s_2.x0 of the name equals ADD's symbol, the
            // type is ADD; any other value gives REPLACE.
            localStackCopy.add(StackEntry(s_2.u0(entryTag), if (s_2.x0(entryTag) == StackEntry.Type.ADD.symbol) StackEntry.Type.ADD else StackEntry.Type.REPLACE))
        }
        for (command in commands) {
            try {
                executeCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    fun resetStack() {
        localStackCopy.clear()
        // A null name with the inclusive flag pops every entry on the stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // Subclasses provide the command handling.
    open fun executeCommand(command: Command) {
        throw NullPointerException()
    }

    open fun exit() {
        activity.finish()
    }

    fun navigateToActivity(screen: ActivityScreen) {
        val activityIntent: Intent = screen.intentFactory.create(activity)
        try {
            activity.startActivity(activityIntent, null)
        } catch (ex: ActivityNotFoundException) {
            // No activity can handle the intent; ignore it.
        }
    }

    fun navigateToFragment(screen: FragmentScreen, type: StackEntry.Type, addToBackStack: Boolean) {
        val screenKey = screen.screenKey
        val fragment: Fragment = screen.fragmentCreator.create(fragmentFactory)
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        fragmentManager.findFragmentById(containerId)
        // Called before add or replace, so a subclass can configure the transaction for the
        // incoming fragment.
        setupTransaction(fragmentTransaction, fragment)
        when (type) {
            StackEntry.Type.ADD -> fragmentTransaction.add(containerId, fragment, screenKey)
            StackEntry.Type.REPLACE -> fragmentTransaction.replace(containerId, fragment, screenKey)
        }
        if (addToBackStack) {
            val entry = StackEntry(screenKey, type)
            // The local copy is updated now because commit runs asynchronously.
            fragmentTransaction.addToBackStack(entry.toString())
            localStackCopy.add(entry)
        }
        fragmentTransaction.commit()
    }

    open fun setupTransaction(fragmentTransaction: FragmentTransaction?, nextFragment: Fragment?) {}

    fun executeForwardCommand(command: Forward) {
        val screen: Screen? = command.screen
        // Throws if the screen is null or is not a NavigationScreen. NavigationScreen types other
        // than the two below are ignored.
        val navScreen = screen as NavigationScreen
        if (navScreen is ActivityScreen) {
            navigateToActivity(navScreen)
        } else if (navScreen is FragmentScreen) {
            // clearContainer picks REPLACE; otherwise the new fragment is added on top. Fragments
            // reached this way always go on the back stack.
            val type = if (command.clearContainer) StackEntry.Type.REPLACE else StackEntry.Type.ADD
            navigateToFragment(navScreen, type, true)
        }
    }
}
