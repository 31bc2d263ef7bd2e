package app.prefs2;

import android.content.SharedPreferences;

/**
 * One value kept in SharedPreferences under a key. Reads convert whatever is stored under the key,
 * so the same key can be read as text or as a number.
 */
public abstract class StoredPreference<T> {
    public final SharedPreferences prefs;
    public final String key;
    public final T defaultValue;

    protected StoredPreference(SharedPreferences prefs, String key, T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    protected abstract T convert(Object stored);

    protected abstract void put(SharedPreferences.Editor editor, T value);

    public T get() {
        Object stored = prefs.getAll().get(key);
        return stored == null ? defaultValue : convert(stored);
    }

    public T getValue() { return get(); }
    public T value() { return get(); }
    public T blockingGet() { return get(); }

    public void set(T value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) editor.remove(key); else put(editor, value);
        editor.apply();
    }

    public void reset() {
        prefs.edit().remove(key).apply();
    }

    public boolean isSet() {
        return prefs.contains(key);
    }
}
