package app.telmero;

import app.navigation4.FragmentScreenKt;

import app.ui.bottomsheet.ContainerFragment;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import jd.d_2;

import oc.e_2;
import oc.h_2;
import oc.l_2;

import ru.cybenia.app.ui.fragment.telmero.TelmeRoFragment;

/**
 * Bottom-sheet container whose launch screen is a TelmeRoFragment built from this screen's own
 * arguments.
 */
public final class TelmeRoScreen extends ContainerFragment {

    public final l_2 lazyScreen;

    public TelmeRoScreen() {
        // Base constructor with its default arguments
        super(null, 1, null);
        final class ScreenFactory extends m_2 implements a_2 {
            @Override
            public final Object invoke() {
                // requireArguments throws if no arguments were set, so this screen must be created
                // with "is_user" and "user_id".
                boolean isUser = TelmeRoScreen.this.requireArguments().getBoolean("is_user");
                long userId = TelmeRoScreen.this.requireArguments().getLong("user_id");
                d_2 fragmentClass = c0_2.a(TelmeRoFragment.class);
                h_2[] pairs = new h_2[2];
                pairs[0] = new h_2<>("is_user", isUser);
                // The id arrives as "user_id" but is passed on as "userId". Keep both spellings as
                // they are.
                pairs[1] = new h_2<>("userId", userId);
                return FragmentScreenKt.fragmentScreen(fragmentClass, pairs);
            }

            public ScreenFactory() {
                super(0);
            }
        }
        lazyScreen = (l_2) e_2.a(new ScreenFactory());
    }

    @Override
    public final u4.d_2 getLaunchScreen() {
        return (u4.f_2) lazyScreen.getValue();
    }
}
