/*
 * Builds typed preferences that all share one SharedPreferences. Each call creates a new object.
 * Preferences made for the same key therefore read and write the same stored value, each
 * converting it to its own type.
 */
package app.prefs2;

import android.content.SharedPreferences;

/** Makes typed preferences over one SharedPreferences file. */
public final class PreferenceKeys {
    public final SharedPreferences prefs;

    public PreferenceKeys(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * With no default given the default is null, so get returns null until the key is set.
     */
    public NullableStringPreference stringPreference(String key) { return new NullableStringPreference(prefs, key, null); }
    public NullableStringPreference stringPreference(String key, String defaultValue) { return new NullableStringPreference(prefs, key, defaultValue); }
    public LongPreference longPreference(String key, long defaultValue) { return new LongPreference(prefs, key, defaultValue); }
    public IntPreference intPreference(String key, int defaultValue) { return new IntPreference(prefs, key, defaultValue); }
    public BooleanPreference booleanPreference(String key, boolean defaultValue) { return new BooleanPreference(prefs, key, defaultValue); }
}
