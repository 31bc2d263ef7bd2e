/*
 * A StoredPreference holding a Boolean, written with putBoolean. A stored Boolean is returned as
 * it is, and any other stored value is read through its text.
 */
package app.prefs2;

import android.content.SharedPreferences;

public final class BooleanPreference extends StoredPreference<Boolean> {
    public BooleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    protected Boolean convert(Object stored) {
        // Only the text "true", in any letter case, reads as true, so a stored "1" reads as false.
        return stored instanceof Boolean ? (Boolean) stored : Boolean.parseBoolean(stored.toString());
    }

    @Override
    protected void put(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(key, value);
    }
}
