/*
 * A StoredPreference holding an Integer, written with putInt and read from whatever the key holds.
 */
package app.prefs2;

import android.content.SharedPreferences;

public final class IntPreference extends StoredPreference<Integer> {
    public IntPreference(SharedPreferences prefs, String key, int defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    protected Integer convert(Object stored) {
        // Any stored Number narrows to int, so a stored long beyond the int range wraps.
        if (stored instanceof Number) return ((Number) stored).intValue();
        try {
            return Integer.parseInt(stored.toString());
        } catch (NumberFormatException e) {
            // Text that does not parse, such as "abc", yields the default instead of throwing.
            return defaultValue;
        }
    }

    @Override
    protected void put(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value);
    }
}
