/*
 * Wraps a call to the document edit fragment's refresh as a no-argument Kotlin function that
 * returns Unit. This lets the refresh be passed wherever a function value is expected.
 */
package profile.edit.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment;

public final class ProfileDocumentEditRefreshAction extends Lambda implements Function0 {
    public final ProfileDocumentEditFragment fragment;

    public ProfileDocumentEditRefreshAction(ProfileDocumentEditFragment profileDocumentEditFragment) {
        super(0);
        this.fragment = profileDocumentEditFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
