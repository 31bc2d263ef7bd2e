/*
 * Declares the settings screen's profile, currency and switch updates on top of ProgressView2.
 * Each one is kept for replay to later views.
 */
package app.settings;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.currency.Currency;

public interface SettingsView extends ProgressView2 {

    @AddToEndSingle
    void onCurrencyUpdated(Currency currency);

    @AddToEndSingle
    void populateData(UserProfile profile);

    @AddToEndSingle
    void enableAllSwitch();

    @AddToEndSingle
    void returnPreviousCurrency(Currency currency);

    @AddToEndSingle
    void onCurrencySet();

    /** A setting was saved: progress stops. */
    default void showSaved() {
        // On the view state this call queues the progress-tagged hide command, because showSaved
        // itself is not overridden there.
        hideProgress();
    }

}
