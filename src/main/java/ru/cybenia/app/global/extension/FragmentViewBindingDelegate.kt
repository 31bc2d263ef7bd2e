/*
 * A read-only property delegate that builds a binding from the fragment's root view on first read
 * and caches it in binding. The constructor registers an observer that, on the fragment's
 * onCreate, starts watching the view lifecycle owner with ViewBindingLifecycleObserver.
 */
package ru.cybenia.app.global.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.util.ViewBindingLifecycleObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds a fragment's view once per view lifecycle and drops the binding when the view is destroyed. */
class FragmentViewBindingDelegate<T>(
    @JvmField val fragment: Fragment,
    @JvmField val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Public so observers can clear it.
     */
    @JvmField var binding: T? = null

    init {
        fragment.lifecycle.addObserver(OnCreateObserver(this))
    }

    private class OnCreateObserver(val delegate: FragmentViewBindingDelegate<*>) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            delegate.fragment.viewLifecycleOwnerLiveData.observe(delegate.fragment, ViewBindingLifecycleObserver(delegate))
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // isAtLeast(INITIALIZED) fails only in DESTROYED; viewLifecycleOwner itself throws while
        // the fragment has no view.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) { "Fragment views are destroyed." }
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
