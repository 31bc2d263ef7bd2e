/*
 * Refreshes the TelmeRo edit fragment either when it is called as a no-argument Kotlin function or
 * when a view it listens to is clicked. Both routes end in the same refresh call.
 */
package profile.edit.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;

public final class TelmeRoRefreshAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final ProfileTelmeRoEditFragment fragment;

    /** The toolbar's back button runs the same action. */
    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }

    public TelmeRoRefreshAction(ProfileTelmeRoEditFragment profileTelmeRoEditFragment) {
        super(0);
        this.fragment = profileTelmeRoEditFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
