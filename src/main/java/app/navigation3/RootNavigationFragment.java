/*
 * Acts as a container fragment whose launch screen opens NavigationFragment for the tab named in
 * this fragment's arguments. The screen is built lazily: the first getLaunchScreen call runs the
 * provider, and later calls return the same screen. Arguments must therefore be set before the
 * first call, because requireArguments throws when they are absent.
 */
package app.navigation3;

import android.os.Bundle;

import app.navigation4.FragmentScreenKt;
import app.ui.bottomsheet.ContainerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class RootNavigationFragment extends ContainerFragment {

    public static final Companion Companion = new Companion();

    /**
     * This holds the FragmentScreen once it is built; it stays empty until getValue is first
     * called.
     */
    public final Lazy navigationLazy;

    @Override
    public final Screen getLaunchScreen() {
        return (FragmentScreen) this.navigationLazy.getValue();
    }

    public RootNavigationFragment() {

        super(null, 1, null);
        // Creates the navigation screen for the tab passed in the arguments, "DESKTOP" by default
        final class NavigationScreenProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                RootNavigationFragment rootNavigationFragment = RootNavigationFragment.this;
                Bundle arguments = rootNavigationFragment.requireArguments();
                // A missing "tab" argument falls back to "DESKTOP", so only the arguments Bundle
                // itself is required.
                String string = arguments.getString("tab");
                if (string == null) {
                    string = "DESKTOP";
                }
                NavigationFragment.Companion companion = NavigationFragment.Companion;
                // The chosen tab name goes along as the "tab" pair with the NavigationFragment
                // class.
                return FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(NavigationFragment.class), new Pair<>("tab", string));
            }

            public NavigationScreenProvider() {
                super(0);
            }
        }
        // Kotlin's default lazy is synchronized, so the provider runs at most once, even if it is
        // called from several threads.
        this.navigationLazy = (Lazy) LazyKt.lazy(new NavigationScreenProvider());
    }

    public static final class Companion {
    }
}
