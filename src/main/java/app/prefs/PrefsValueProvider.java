/*
 * Supplies the Repository value by reading the wrapped PrefsWrapper's string preference at each
 * call, so the result may be null.
 */
package app.prefs;

import app.prefs2.NullableStringPreference;

import repo.Repository;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsWrapper;

public final class PrefsValueProvider implements Repository {
    public final PrefsWrapper prefsWrapper;

    public PrefsValueProvider(PrefsWrapper prefsWrapper) {
        Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
        this.prefsWrapper = prefsWrapper;
    }

    @Override
    public String getValue() {
        // The casts require stringPreference to return a NullableStringPreference whose value is a
        // String.
        return (String)((NullableStringPreference)this.prefsWrapper.stringPreference()).get();
    }
}
