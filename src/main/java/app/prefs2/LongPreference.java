/*
 * A StoredPreference holding a Long, written with putLong and read from whatever the key holds.
 */
package app.prefs2;

import android.content.SharedPreferences;

public final class LongPreference extends StoredPreference<Long> {
    public LongPreference(SharedPreferences prefs, String key, long defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    protected Long convert(Object stored) {
        // Any stored Number becomes a long, so a stored float such as 2.7 reads as 2.
        if (stored instanceof Number) return ((Number) stored).longValue();
        try {
            return Long.parseLong(stored.toString());
        } catch (NumberFormatException e) {
            // Text that does not parse, such as "abc", yields the default instead of throwing.
            return defaultValue;
        }
    }

    @Override
    protected void put(SharedPreferences.Editor editor, Long value) {
        editor.putLong(key, value);
    }
}
