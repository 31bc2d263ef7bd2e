/*
 * Records the newest text of a watched TelmeRo field in the presenter's pendingEventText on every
 * value change. The old value is checked for null but otherwise unused.
 */
package profile.edit.listeners;

import app.ui.text.ValueChangeWatcher;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;

public final class TelmeRoValueChangeListener extends ValueChangeWatcher {
    public final ProfileTelmeRoEditFragment fragment;

    public TelmeRoValueChangeListener(ProfileTelmeRoEditFragment profileTelmeRoEditFragment) {
        super();
        this.fragment = profileTelmeRoEditFragment;
    }

    @Override
    public final void onValueChanged(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "oldValue");
        Intrinsics.checkNotNullParameter(str2, "newValue");
        // Each change overwrites the previous pending text, so only the latest value is kept.
        this.fragment.getPresenter().pendingEventText = str2;
    }
}
