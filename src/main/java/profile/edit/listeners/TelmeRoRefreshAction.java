package profile.edit.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;

/**
 * Zero-argument callback that refreshes the mile card edit fragment and returns Unit, as Kotlin
 * function types require.
 */
public final class TelmeRoRefreshAction extends Lambda implements Function0 {
    public final ProfileTelmeRoEditFragment fragment;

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
