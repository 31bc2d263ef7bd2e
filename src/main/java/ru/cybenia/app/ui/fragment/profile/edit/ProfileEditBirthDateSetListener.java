/*
 * Takes the date picked in the birth-date dialog, stores it on the presenter's profile as a
 * LocalDate, and redraws the form from that profile.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

import profile.view.ProfileEditView;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;

public final class ProfileEditBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * The listener reads this presenter's profile when a date is set, not when the listener is
     * built, so it picks up a profile loaded later.
     */
    public final ProfilePageEditPresenter presenter;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based
        LocalDate selectedDate = LocalDate.of(year, month + 1, dayOfMonth);
        ProfilePageEditPresenter editPresenter = presenter;
        UserProfile profile = editPresenter.profile;
        // If no profile has been loaded yet, the picked date is dropped and the form stays as it
        // was.
        if (profile != null) {
            profile.setBirthDate(selectedDate);
            // populateProfile redraws every field and builds a new dialog that opens on the date
            // just stored.
            editPresenter.getViewState().populateProfile(profile);
        }
    }

    public ProfileEditBirthDateSetListener(ProfilePageEditPresenter presenter) {
        this.presenter = presenter;
    }
}
