/*
 * Static helpers for Java callers. Context and resources come from the binding's root view. The
 * three delegate factories all build one new FragmentViewBindingDelegate for the fragment and its
 * factory. getScope picks a component's Koin scope. The last two forward to String.toUpperCase and
 * Kotlin's writeBytes.
 */
package viewbinding;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.core.scope.Scope;

import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

/** Context, resources and delegates reached from a view binding. */
public final class BindingContext {
    /**
     * A private constructor: the class only holds static helpers.
     */
    private BindingContext() {
    }

    public static Context getContext(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    /**
     * Another name for getContext.
     */
    public static Context contextOf(ViewBinding binding) {
        return getContext(binding);
    }

    public static Resources getResources(ViewBinding binding) {
        return getContext(binding).getResources();
    }

    /**
     * Another name for getResources.
     */
    public static Resources resourcesOf(ViewBinding binding) {
        return getResources(binding);
    }

    public static FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 factory) {
        return new FragmentViewBindingDelegate(fragment, factory);
    }

    public static FragmentViewBindingDelegate viewBindingDelegate(Fragment fragment, Function1 factory) {
        // Same as viewBinding; each call builds a new delegate.
        return viewBinding(fragment, factory);
    }

    public static FragmentViewBindingDelegate bind(Fragment fragment, Function1 factory) {
        // Same as viewBinding under a third name.
        return viewBinding(fragment, factory);
    }

    /** The Koin scope of an Android component: its own scope if it has one, else the root scope. */
    public static Scope getScope(ComponentCallbacks component) {
        if (component instanceof AndroidScopeComponent) return ((AndroidScopeComponent) component).getScope();
        // Components without a scope of their own fall back to the root scope of the Koin instance
        // they reach.
        return ComponentCallbackExtKt.getKoin(component).getScopeRegistry().getRootScope();
    }

    public static String uppercaseChar(char c, Locale locale) {
        // Returns a String because uppercasing one char can give more than one, as 'ß' becomes
        // "SS".
        return String.valueOf(c).toUpperCase(locale);
    }

    public static void writeBytes(File file, byte[] bytes) {
        // Replaces the file's whole contents with the bytes.
        kotlin.io.FilesKt.writeBytes(file, bytes);
    }
}
