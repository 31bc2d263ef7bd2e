package app.navigation3;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

public final class RotateFabAction extends m_2 implements a_2 {
    public final NavigationFragment fragment;

    @Override
    public final Object invoke() {

        NavigationFragment navigationFragment = this.fragment;
        NavigationFragment.Companion companion = NavigationFragment.Companion;
        // The target is an absolute 45 degrees over 300 ms, so running this again while already at
        // 45 leaves the button unchanged.
        navigationFragment.getBinding().fab.animate().rotation(45.0f).setDuration(300L).start();
        return o_2.a;
    }

    public RotateFabAction(NavigationFragment navigationFragment) {

        super(0);
        this.fragment = navigationFragment;
    }
}
