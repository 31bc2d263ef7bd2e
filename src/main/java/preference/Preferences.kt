/*
 * Returns the nullable string preference stored under the given key.
 */
package preference

import app.prefs2.NullableStringPreference
import app.prefs2.PreferenceKeys

fun stringPreference(preferences: PreferenceKeys, key: String): NullableStringPreference = preferences.stringPreference(key)
