/*
 * Wraps the profile edit fragment's refresh as a no-argument Kotlin function returning Unit, so it
 * can be passed as a callback.
 */
package profile.edit.listeners;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

public final class ProfileEditRefreshAction extends Lambda implements Function0 {
    public final ProfileEditFragment fragment;

    public ProfileEditRefreshAction(ProfileEditFragment profileEditFragment) {
        super(0);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
