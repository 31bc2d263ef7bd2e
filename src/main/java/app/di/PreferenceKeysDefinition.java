/*
 * Wraps the app's plain SharedPreferences file in a PreferenceKeys; FiltersModuleInit registers
 * this as a Factory under the Preferences qualifier, next to an encrypted counterpart.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs2.PreferenceKeys;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceKeysDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final PreferenceKeysDefinition INSTANCE = new PreferenceKeysDefinition();

    public PreferenceKeysDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($this$factory);
        // The file name is the package name plus _preferences, so a package a.b gives
        // a.b_preferences, the same name Android's default preferences use; mode 0 is
        // MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        return new PreferenceKeys(prefs);
    }
}
