package navigation

import androidx.fragment.app.Fragment
import app.module.TripNavFactory
import app.navigation4.FragmentScreenKt
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cybenia.app.domain.model.support.Dialog
import kotlin.reflect.KClass

/** The screen of a fragment class, its arguments as key-value pairs (app.navigation4.FragmentScreenKt). */
fun createFragmentScreen(kClass: KClass<out Fragment>, vararg args: Pair<String, Any?>): FragmentScreen =
    FragmentScreenKt.fragmentScreen(kClass, *args)

object Screens {
    /** The support chat of a trip (TripNavFactory.dialogArgs). */
    fun dialogScreen(dialogId: Long, tripId: Long, clientId: Long, type: Dialog.DialogType) =
        TripNavFactory.instance.dialogArgs(dialogId, tripId, clientId, type)

    fun dialog(dialogId: Long, tripId: Long, clientId: Long, type: Dialog.DialogType) =
        dialogScreen(dialogId, tripId, clientId, type)
}
