/*
 * Works as a Kotlin no-argument lambda that animates the fragment's navigationImageView to a
 * rotation of 45 degrees over 300 ms, then returns Unit.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;

public final class RotateFabAction extends Lambda implements Function0 {
    public final NavigationFragment fragment;

    @Override
    public final Object invoke() {

        NavigationFragment navigationFragment = this.fragment;
        NavigationFragment.Companion companion = NavigationFragment.Companion;
        // rotation sets an absolute target angle, so calling this again once the view is already
        // at 45 degrees leaves it where it is.
        navigationFragment.getBinding().navigationImageView.animate().rotation(45.0f).setDuration(300L).start();
        return Unit.INSTANCE;
    }

    public RotateFabAction(NavigationFragment navigationFragment) {

        super(0);
        this.fragment = navigationFragment;
    }
}
