package screens

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlin.reflect.KClass

/** The screen of this fragment class with the given arguments (fragmentScreen). */
fun KClass<out Fragment>.createScreen(vararg args: Pair<String, Any?>): FragmentScreen = fragmentScreen(this, *args)
