/*
 * A StoredPreference holding text. Any stored value reads back as its toString, so a stored number
 * 5 reads as "5". Setting null removes the key.
 */
package app.prefs2;

import android.content.SharedPreferences;

public final class NullableStringPreference extends StoredPreference<String> {
    public NullableStringPreference(SharedPreferences prefs, String key, String defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    protected String convert(Object stored) {
        return stored.toString();
    }

    @Override
    protected void put(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }
}
