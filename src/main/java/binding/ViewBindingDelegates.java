/*
 * Gives Java code a static call that forwards a fragment and a view-to-binding factory to
 * BindingContext.viewBinding and returns its delegate.
 */
package binding;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import viewbinding.BindingContext;

/** Java entry to the fragment view-binding delegate. */
public final class ViewBindingDelegates {
    private ViewBindingDelegates() {
    }

    public static FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 factory) {
        return BindingContext.viewBinding(fragment, factory);
    }
}
