/*
 * Holds one delegate and clears its binding field on the owner's onDestroy, so the delegate's next
 * getValue builds a fresh binding.
 */
package ru.cybenia.app.global.extension;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Drops the delegate's binding when the fragment's view is destroyed. */
public final class ViewBindingDestroyObserver implements DefaultLifecycleObserver {
    private final FragmentViewBindingDelegate<?> delegate;

    public ViewBindingDestroyObserver(FragmentViewBindingDelegate<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        delegate.binding = null;
    }
}
