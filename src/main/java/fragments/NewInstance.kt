package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KClass

/** Creates the fragment through [factory] with [args] as its arguments. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> KClass<T>.newInstance(factory: FragmentFactory, classLoader: ClassLoader, args: Bundle): T =
    instantiate(factory, classLoader, args) as T
