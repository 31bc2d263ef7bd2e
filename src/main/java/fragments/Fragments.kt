/*
 * Typed Kotlin wrappers over FragmentInstantiator.
 */
package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KClass

/**
 * T is erased, so a wrong factory result fails only where the caller uses it as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> instantiateFragment(fragmentClass: KClass<T>, factory: FragmentFactory, classLoader: ClassLoader, args: Bundle?): T =
    FragmentInstantiator.instantiate(fragmentClass, factory, classLoader, args) as T

/**
 * Untyped receiver form returning a plain Fragment.
 */
fun KClass<out Fragment>.instantiate(factory: FragmentFactory, classLoader: ClassLoader, args: Bundle?): Fragment =
    instantiateFragment(this, factory, classLoader, args)
