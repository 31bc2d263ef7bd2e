/*
 * Creates a PreferenceKeys backed by EncryptedSharedPreferences in a file named
 * encrypted_preferences, protected by a master key built from the application context.
 * FiltersModuleInit registers it as a Factory under the EncryptedPreferences qualifier, so every
 * lookup repeats the key build and the file open.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.prefs2.PreferenceKeys;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EncryptedPreferencesDef extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final EncryptedPreferencesDef INSTANCE = new EncryptedPreferencesDef();

    public EncryptedPreferencesDef() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext fails when Koin was started without an Android context, before any crypto
        // work begins.
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($this$factory);
        // Names use deterministic AES-SIV, so the same name always encrypts to the same stored key; values use AES-GCM.
        try {
        MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        return new PreferenceKeys(EncryptedSharedPreferences.create(context, "encrypted_preferences", masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Checked crypto and file errors are wrapped as unchecked, so they surface to the Koin
            // caller at the moment the binding is resolved.
            throw new IllegalStateException(e);
        }
    }
}
