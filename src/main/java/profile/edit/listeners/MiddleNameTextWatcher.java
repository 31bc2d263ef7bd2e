/*
 * Capitalizes the middle name as it is typed, stores it in the presenter's profile and asks the
 * view to repopulate from that profile. Unlike the first and last name watchers, it keeps no Latin
 * counterpart and uses no presenter flag. When the text is exactly one character long, the cursor
 * is moved to the end of the middle name input.
 */
package profile.edit.listeners;

import profile.view.ProfileEditView;

import android.text.Editable;
import android.text.TextWatcher;

import app.flow.KotlinExtensionsKt;
import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

public final class MiddleNameTextWatcher implements TextWatcher {
    public final ProfileEditFragment fragment;

    public MiddleNameTextWatcher(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean singleCharacter;
        ProfilePageEditPresenter presenter = this.fragment.getPresenter();
        // Capitalization covers only the text as a whole; for example "ivan" is stored as "Ivan".
        String capitalize = KotlinExtensionsKt.capitalize(String.valueOf(editable));
        Intrinsics.checkNotNullParameter(capitalize, "middleName");
        // With no profile in the presenter, the capitalized name is neither stored nor shown.
        UserProfile userProfile = presenter.profile;
        if (userProfile != null) {
            userProfile.setMiddleName(capitalize);
            ((ProfileEditView) presenter.getViewState()).populateProfile(userProfile);
        }
        // For example, typing "p" into an empty field yields one character and moves the cursor to
        // the end; "pe" does not.
        if (editable == null || editable.length() != 1) {
            singleCharacter = false;
        } else {
            singleCharacter = true;
        }
        if (singleCharacter) {
            CustomEditText customEditText = this.fragment.getBinding().profileMiddleNameInputView;
            Intrinsics.checkNotNullExpressionValue(customEditText, "profileMiddleNameInputView");
            ViewExtensionsKt.moveCursorToEnd(customEditText);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
