package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlin.reflect.KClass

/** A screen of the fragment class with the given arguments, keyed by the class name. */
fun fragmentScreen(fragmentClass: KClass<out Fragment>, vararg args: Pair<String, Any?>): FragmentScreen =
    FragmentScreen(fragmentClass.java.name, true, object : Creator<FragmentFactory, Fragment> {
        override fun create(argument: FragmentFactory): Fragment =
            argument.instantiate(fragmentClass.java.classLoader!!, fragmentClass.java.name).apply { arguments = bundleOf(*args) }
    })
