package prefs;

import app.prefs2.BooleanPreference;
import app.prefs2.IntPreference;
import app.prefs2.LongPreference;
import app.prefs2.NullableStringPreference;
import app.prefs2.PreferenceKeys;

/**
 * The app's settings in SharedPreferences: the session, the signed-in user and company, role flags,
 * language, device and push tokens. Several accessors read the same key under the names their
 * callers use.
 */
public final class PrefsWrapper {
    public static final String SESSION_ID = "session_id";
    public static final String USER_ID = "user_id";

    public final PreferenceKeys preferences;

    public PrefsWrapper(PreferenceKeys preferences) {
        this.preferences = preferences;
    }

    private NullableStringPreference string(String key) { return preferences.stringPreference(key); }

    // session id
    public NullableStringPreference sessionIdPref() { return string(SESSION_ID); }
    public NullableStringPreference sessionPreference() { return sessionIdPref(); }
    public NullableStringPreference getSessionToken() { return sessionIdPref(); }
    public NullableStringPreference getSessionTokenPreference() { return sessionIdPref(); }
    public NullableStringPreference getToken() { return sessionIdPref(); }
    public NullableStringPreference token() { return sessionIdPref(); }
    public NullableStringPreference getTokenPreference() { return sessionIdPref(); }
    public NullableStringPreference tokenPreference() { return sessionIdPref(); }
    public NullableStringPreference tokenPref() { return sessionIdPref(); }
    public NullableStringPreference authTokenPreference() { return sessionIdPref(); }
    public NullableStringPreference stringPreference() { return getPreference(); }

    // signed-in user
    public LongPreference userIdPref() { return preferences.longPreference(USER_ID, -1L); }
    public LongPreference getUserId() { return userIdPref(); }
    public LongPreference currentId() { return userIdPref(); }
    public LongPreference profileIdPreference() { return userIdPref(); }
    public LongPreference getCurrentUserPreference() { return userIdPref(); }
    public LongPreference settingsPreference() { return companyIdPref(); }
    public LongPreference preference() { return userIdPref(); }
    /** Whose mile cards the card list shows when none is given: the signed-in user. */
    public LongPreference cardIdPreference() { return userIdPref(); }
    public NullableStringPreference userIdPreference() { return string(USER_ID); }

    public LongPreference companyIdPref() { return preferences.longPreference("company_id", -1L); }
    public LongPreference getCompanyIdPreference() { return companyIdPref(); }
    public IntPreference companiesNumberPref() { return preferences.intPreference("companies_number", 0); }
    public BooleanPreference isCoordinatorPref() { return preferences.booleanPreference("is_coordinator", false); }
    public BooleanPreference isAcceptorPref() { return preferences.booleanPreference("is_acceptor", false); }
    public BooleanPreference booleanPreference() { return isAcceptorPref(); }
    public BooleanPreference isApproveManagerPref() { return preferences.booleanPreference("is_approve_manager", false); }
    public BooleanPreference flagPref() { return preferences.booleanPreference("flag", false); }
    public NullableStringPreference getUserRole() { return string("user_role"); }
    public NullableStringPreference agentLoginPreference() { return string("agent_login"); }

    // app and device
    public NullableStringPreference getLanguagePreference() { return string("language"); }
    public NullableStringPreference deviceIdPreference() { return sessionIdPref(); }
    public NullableStringPreference pushTokenPreference() { return preferences.stringPreference("push_token", ""); }
    public NullableStringPreference getPreference() { return defaultCurrency(); }
    /** The currency the user's sums are shown in (its symbol: log-in and the settings store it), roubles while none is stored. */
    public NullableStringPreference defaultCurrency() { return preferences.stringPreference("currency", ru.cybenia.app.domain.model.currency.Currency.Companion.generateRussianCurrency().getSymbol()); }
    public LongPreference idPreference() { return preferences.longPreference("trip_id", 0L); }

    /** Ends the session: the session id, the user id and the flag are removed. */
    public void clearSession() {
        sessionIdPref().reset();
        userIdPref().reset();
        flagPref().reset();
    }
}
