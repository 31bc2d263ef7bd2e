package app.navigation3;

import android.os.Bundle;

import app.navigation4.FragmentScreenKt;
import app.ui.bottomsheet.ContainerFragment;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import oc.e_2;
import oc.h_2;
import oc.l_2;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

import app.ui.navigation.d_2;
import app.ui.navigation.f_2;

/**
 * Container whose launch screen is a NavigationFragment screen built from the "tab" argument.
 */
public final class RootNavigationFragment extends ContainerFragment {

    public static final Companion Companion = new Companion();

    public final l_2 navigationLazy;

    @Override
    public final d_2 getLaunchScreen() {
        return (f_2) this.navigationLazy.getValue();
    }

    public RootNavigationFragment() {

        super(null, 1, null);
        // Creates the navigation screen for the tab passed in the arguments, "DESKTOP" by default
        final class NavigationScreenProvider extends m_2 implements a_2 {
            @Override
            public final Object invoke() {
                RootNavigationFragment rootNavigationFragment = RootNavigationFragment.this;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, so this provider must only run after they are set.
                Bundle arguments = rootNavigationFragment.requireArguments();
                String string = arguments.getString("tab");
                // Only a missing or null "tab" string falls back; an empty string is passed
                // through unchanged.
                if (string == null) {
                    string = "DESKTOP";
                }
                NavigationFragment.Companion companion = NavigationFragment.Companion;
                return FragmentScreenKt.fragmentScreen(c0_2.a(NavigationFragment.class), new h_2<>("tab", string));
            }

            public NavigationScreenProvider() {
                super(0);
            }
        }
        this.navigationLazy = (l_2) e_2.a(new NavigationScreenProvider());
    }

    public static final class Companion {
    }
}
