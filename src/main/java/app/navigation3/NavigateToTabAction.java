/*
 * Works as a Kotlin no-argument lambda that calls the fragment's permissionLauncher with the
 * permission array from its permission checker and a null second argument, then returns Unit.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

public final class NavigateToTabAction extends Lambda implements Function0 {
    public final NavigationFragment fragment;

    @Override
    public final Object invoke() {

        NavigationFragment navigationFragment = this.fragment;
        navigationFragment.permissionLauncher.a(navigationFragment.getPermissionChecker().permissions, null);
        return Unit.INSTANCE;
    }

    /**
     * super(0) declares the lambda's arity, which is zero arguments.
     */
    public NavigateToTabAction(NavigationFragment navigationFragment) {

        super(0);
        this.fragment = navigationFragment;
    }
}
