/*
 * Gives the login and password as nullable string preferences. Each accessor asks the given store
 * for its fixed key anew on every call.
 */
package prefs;

import app.prefs2.NullableStringPreference;
import app.prefs2.PreferenceKeys;

/** The stored login and password, kept in the encrypted preferences. */
public final class SecurePrefsWrapper {
    public final PreferenceKeys preferences;

    public SecurePrefsWrapper(PreferenceKeys preferences) {
        this.preferences = preferences;
    }

    public NullableStringPreference loginPref() { return preferences.stringPreference("login"); }

    public NullableStringPreference passwordPref() { return preferences.stringPreference("password"); }
}
