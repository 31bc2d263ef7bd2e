/*
 * Observes a stream of LifecycleOwner values. For each non-null one, it adds a
 * ViewBindingDestroyObserver for the shared delegate to that owner's lifecycle.
 */
package app.ui.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.extension.ViewBindingDestroyObserver;

public final class ViewBindingLifecycleObserver implements Observer {
    public final FragmentViewBindingDelegate delegate;

    public ViewBindingLifecycleObserver(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
        this.delegate = fragmentViewBindingDelegate;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentViewBindingDelegate fragmentViewBindingDelegate = this.delegate;
        LifecycleOwner viewLifecycleOwner = (LifecycleOwner) obj;
        // Null values are ignored. Each non-null value attaches a new observer, so every new
        // lifecycle gets its own. Non-LifecycleOwner values fail at the cast.
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.getLifecycle().addObserver(new ViewBindingDestroyObserver(fragmentViewBindingDelegate));
        }
    }
}
