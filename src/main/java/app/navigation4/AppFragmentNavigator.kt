/*
 * Turns Cicerone commands into fragment and activity changes in R.id.container and keeps the
 * inherited localStackCopy matched to the FragmentManager back stack, so each pop or push touches
 * both. applyCommands tracks finished commands in appliedCount so that, after an
 * IllegalStateException, only the unfinished tail is reposted on mainHandler.
 */
package app.navigation4

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cybenia.app.R

open class AppFragmentNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager
) : AppNavigator(activity, R.id.container, fragmentManager) {

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reset for each batch. It rises only after applyCommand returns, so it equals the index of
     * the first command that has not finished.
     */
    private var appliedCount = 0

    // Commands that fail with IllegalStateException are retried after a short delay
    final override fun applyCommands(commands: Array<out Command>) {
        appliedCount = 0
        try {
            super.applyCommands(commands)
        } catch (e: IllegalStateException) {
            // The retry calls this same method with the commands not yet applied, reposted every
            // 100 ms while super.applyCommands throws IllegalStateException and the activity lives.
            val remaining = commands.copyOfRange(appliedCount, commands.size)
            // With three commands where the second throws, appliedCount is 1 and remaining holds
            // the second and third, so the failed command is tried again.
            if (!activity.isFinishing && !activity.isDestroyed) {
                mainHandler.postDelayed({ applyCommands(remaining) }, 100)
            }
        }
    }

    public final override fun applyCommand(command: Command) {
        when (command) {
            is AppScreenCommand -> {
                val screen = command.screen as Screen
            }
            is Forward -> forward(command)

            is Replace -> {
                val screen = command.screen as Screen
                when (screen) {
                    is ActivityScreen -> {
                        // The current activity is finished after the new one starts, so the new
                        // activity takes its place rather than stacking on top of it.
                        activity.startActivity(screen.createIntent(activity), screen.startActivityOptions)
                        activity.finish()
                    }
                    is FragmentScreen -> {
                        // With entries present, the top one is popped in both places and the new
                        // screen is committed onto the back stack. With none, it is committed
                        // without a back stack entry.
                        if (!localStackCopy.isEmpty()) {
                            fragmentManager.popBackStack()
                            localStackCopy.removeAt(localStackCopy.lastIndex)
                            commitNewFragmentScreen(screen, true)

                        } else {
                            commitNewFragmentScreen(screen, false)
                        }
                    }
                }
            }
            is FragmentScreenCommand -> {
                val screen = command.screen as FragmentScreen
            }
            is BackTo -> {
                if (command.screen == null) {
                    backTo(BackTo(null))
                } else {
                    val key = command.screen!!.screenKey
                    // Entries are compared with the screen's screenKey, and the first match wins
                    // when a key repeats.
                    val index = localStackCopy.indexOfFirst { it == key }
                    if (index != -1) {
                        val sfl =
                                localStackCopy.subList(index + 1, localStackCopy.size)
                        val entry = localStackCopy[index]
                        val opportunity = entry.toString()
                        // Flag 0 pops the entries above the named one and leaves that entry on
                        // top.
                        fragmentManager.popBackStack(opportunity, 0)
                        // sfl is a view of a, so clearing it removes all entries after the matched
                        // one; with five entries and a match at index 2, a keeps indexes 0
                        // to 2.
                        sfl.clear()
                    } else {
                        val screen = command.screen as Screen
                        // No match falls back to backTo(BackTo(null)), the same as a null screen.
                        backTo(BackTo(null))
                    }
                }
            }
            is Back -> {
                // Removes the top fragment from both stacks. With nothing left, it leaves through
                // activityBack.
                if (!localStackCopy.isEmpty()) {
                    fragmentManager.popBackStack()
                    localStackCopy.removeAt(localStackCopy.lastIndex)
                } else {
                    activityBack()
                }
            }
        }
        // A command is counted only after it returns, and commands that match no branch are
        // counted too.
        appliedCount++
    }
}
