/*
 * Builds Cicerone fragment screens from a fragment class and key-value arguments, for Kotlin
 * callers and, through FragmentScreens, for Java ones.
 */
package screens

import androidx.fragment.app.Fragment
import app.navigation4.FragmentScreenKt
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlin.reflect.KClass

/** The screen of a fragment class, its arguments as key-value pairs (app.navigation4.FragmentScreenKt). */
fun fragmentScreen(kClass: KClass<out Fragment>, vararg args: Pair<String, Any?>): FragmentScreen =
    FragmentScreenKt.fragmentScreen(kClass, *args)

object FragmentScreens {
    // Callable from Java as FragmentScreens.create, with an overload that takes no arguments and
    // passes an empty array.
    @JvmStatic
    @JvmOverloads
    fun create(kClass: KClass<out Fragment>, args: Array<out Pair<String, Any?>> = emptyArray()): FragmentScreen =
        FragmentScreenKt.fragmentScreen(kClass, *args)
}
