package bindings;

import android.content.Context;
import android.content.res.Resources;

import androidx.viewbinding.ViewBinding;

/** The context and resources of a binding's root view. */
public final class BindingContextKt {
    public static Context getContext(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    public static Resources getResources(ViewBinding binding) {
        return binding.getRoot().getResources();
    }
}
