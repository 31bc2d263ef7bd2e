/*
 * Capitalizes the first name as it is typed, stores it in the presenter's profile and asks the
 * view to repopulate from that profile. The presenter's isSaving flag controls the Latin name.
 * While the flag is false, an edit leaves the Latin name alone. Every call then sets the flag to
 * true, so later edits overwrite the Latin name with a transliteration of the new first name. The
 * flag and the profile are both shared presenter state.
 */
package profile.edit.listeners;

import profile.view.ProfileEditView;

import android.text.Editable;
import android.text.TextWatcher;

import app.flow.KotlinExtensionsKt;
import app.task.CyrillicTransliterator;
import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

public final class FirstNameTextWatcher implements TextWatcher {
    public final ProfileEditFragment fragment;

    public FirstNameTextWatcher(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean singleCharacter;
        ProfilePageEditPresenter presenter = this.fragment.getPresenter();
        String capitalize = KotlinExtensionsKt.capitalize(String.valueOf(editable));
        Intrinsics.checkNotNullParameter(capitalize, "firstName");
        // For example, once the flag is true, typing a Cyrillic first name replaces any Latin name
        // entered by hand with its transliteration.
        if (presenter.isSaving) {
            String latin = CyrillicTransliterator.transliterate(capitalize);
            UserProfile userProfile = presenter.profile;
            if (userProfile != null) {
                userProfile.setFirstNameLatin(latin);
            }
        }
        // The flag is set after the check, so the call that finds it false still skips
        // transliteration, and every later call performs it.
        presenter.isSaving = true;
        UserProfile userProfile2 = presenter.profile;
        // The view is repopulated only when a profile exists; without one the capitalized text is
        // not stored.
        if (userProfile2 != null) {
            userProfile2.setFirstName(capitalize);
            ((ProfileEditView) presenter.getViewState()).populateProfile(userProfile2);
        }
        // Exactly one character, as after typing "a" into an empty field (stored as "A") or
        // deleting back to one letter, moves the cursor to the end of the first name input.
        if (editable == null || editable.length() != 1) {
            singleCharacter = false;
        } else {
            singleCharacter = true;
        }
        if (singleCharacter) {
            CustomEditText customEditText = this.fragment.getBinding().profileFirstNameInputView;
            Intrinsics.checkNotNullExpressionValue(customEditText, "profileFirstNameInputView");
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
