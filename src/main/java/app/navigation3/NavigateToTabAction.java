package app.navigation3;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

public final class NavigateToTabAction extends m_2 implements a_2 {
    public final NavigationFragment fragment;

    @Override
    public final Object invoke() {

        NavigationFragment navigationFragment = this.fragment;
        // Passes the checker's whole permission list to the fragment's launcher, with a null
        // second argument; the result is always o_2.a.
        navigationFragment.permissionLauncher.a(navigationFragment.getPermissionChecker().permissions, null);
        return o_2.a;
    }

    public NavigateToTabAction(NavigationFragment navigationFragment) {

        super(0);
        this.fragment = navigationFragment;
    }
}
