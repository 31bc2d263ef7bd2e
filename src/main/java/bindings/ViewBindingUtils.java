package bindings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import viewbinding.BindingContext;

/** BindingContext.viewBinding under the name the seat and transfer screens import. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 factory) {
        return BindingContext.viewBinding(fragment, factory);
    }
}
