/*
 * Commands the profile editing screen takes from its presenter: filling the profile, contact,
 * phone code, country, gender and analytics fields, and finishing. Every method except finish is
 * AddToEndSingle and replays only its latest call to a reattached screen. finish is one-shot, so a
 * recreated screen is not closed again.
 */
package profile.view;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;

public interface ProfileEditView extends ProgressView2 {

    @AddToEndSingle
    void populatePhoneCode(boolean codeEnabled, Country country);

    @AddToEndSingle
    void populateProfile(UserProfile profile);

    @AddToEndSingle
    void updateAnalytic(CompanyAnalyticSelection analytic);

    @AddToEndSingle
    void populateAnalytics(List<CompanyAnalytic> analytics);

    @OneExecution
    void finish();

    @AddToEndSingle
    void populatePhoneAndEmail(UserProfile profile);

    @AddToEndSingle
    void populateCurrentCountry(Country country);

    @AddToEndSingle
    void populateGender(Gender gender);
}
