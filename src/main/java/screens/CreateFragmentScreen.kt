/*
 * Forwards a fragment class and its argument pairs unchanged to fragmentScreen.
 */
package screens

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun createFragmentScreen(kClass: KClass<out Fragment>, vararg args: Pair<String, Any?>) = fragmentScreen(kClass, *args)
