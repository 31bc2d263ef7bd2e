package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KClass

fun instantiateFragment(fragmentClass: KClass<out Fragment>, factory: FragmentFactory, classLoader: ClassLoader, args: Bundle?): Fragment =
    FragmentInstantiator.instantiate(fragmentClass, factory, classLoader, args)

fun KClass<out Fragment>.instantiate(factory: FragmentFactory, classLoader: ClassLoader, args: Bundle?): Fragment =
    instantiateFragment(this, factory, classLoader, args)
