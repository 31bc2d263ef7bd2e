/*
 * Copies each edit of the Latin first name field into the presenter's profile as typed, with no
 * capitalization. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package profile.edit.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

public final class FirstNameLatinTextWatcher implements TextWatcher {
    public final ProfileEditFragment fragment;

    public FirstNameLatinTextWatcher(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ProfilePageEditPresenter presenter = this.fragment.getPresenter();
        // A null Editable becomes the string "null" through String.valueOf.
        String valueOf = String.valueOf(editable);
        UserProfile userProfile = presenter.profile;
        // The edit is dropped while the presenter has no profile.
        if (userProfile != null) {
            userProfile.setFirstNameLatin(valueOf);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
