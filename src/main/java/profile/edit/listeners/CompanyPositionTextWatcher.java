/*
 * Copies each edit of the company position field into the presenter's profile as a plain string,
 * with no trimming or capitalizing. Only afterTextChanged does any work; the other two callbacks
 * are empty.
 */
package profile.edit.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

public final class CompanyPositionTextWatcher implements TextWatcher {
    public final ProfileEditFragment fragment;

    public CompanyPositionTextWatcher(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ProfilePageEditPresenter presenter = this.fragment.getPresenter();
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String valueOf = String.valueOf(editable);
        UserProfile userProfile = presenter.profile;
        // If the presenter has no profile yet, the edit is dropped and not kept for later.
        if (userProfile != null) {
            userProfile.setCompanyPosition(valueOf);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
