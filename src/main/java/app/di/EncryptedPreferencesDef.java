package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.prefs2.PreferenceKeys;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds PreferenceKeys over encrypted storage, registered with Factory kind under
 * "EncryptedPreferences". Every invoke repeats the whole keyset setup below.
 */
public final class EncryptedPreferencesDef extends Lambda implements Function2<Scope, ParametersHolder, Object> {
    public static final EncryptedPreferencesDef INSTANCE = new EncryptedPreferencesDef();

    public EncryptedPreferencesDef() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = androidx.activity.x_2.b($this$factory);
        k1.b_2.b_3 masterKeyBuilder = new k1.b_2.b_3(androidx.activity.x_2.b($this$factory));
        k1.b_2.c_2 keyScheme = k1.b_2.c_2.AES256_GCM;
        // keyScheme is fixed to AES256_GCM just above, so only the first case runs. The default
        // case reports any other scheme.
        switch (keyScheme) {
            case AES256_GCM: {
                // A scheme may be chosen only while no key spec is set on the builder.
                if (masterKeyBuilder.b != null) {
                    throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
                }
                masterKeyBuilder.c = keyScheme;
                k1.b_2 masterKeyConfig = masterKeyBuilder.a();
                k1.a_2.d_2 keyEncryption = k1.a_2.d_2.AES256_SIV;
                k1.a_2.e_2 valueEncryption = k1.a_2.e_2.AES256_GCM;
                String masterKeyAlias = masterKeyConfig.a;
                // the value itself is not used
                int registrationMarker = b8.b_2.a;
                y7.q_2.f(new b8.a_2(), true);
                y7.q_2.g(new b8.c_2());
                z7.a_2.a();
                Context applicationContext = context.getApplicationContext();

                c8.a_2.a_3 keyKeysetBuilder = new c8.a_2.a_3();
                keyKeysetBuilder.e = keyEncryption.getKeyTemplate();
                // The key keyset and the value keyset must keep distinct, unchanged names, or
                // entries stored earlier lose the keys that read them.
                keyKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
                // Both keysets are wrapped by the same master key alias.
                String keyUri = "android-keystore://" + masterKeyAlias;
                if (!keyUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                keyKeysetBuilder.c = keyUri;
                c8.a_2 keyKeysetManager = keyKeysetBuilder.a();
                y7.h_2 keyKeysetHandle;
                // The handle is read under the manager's monitor, so the read does not interleave
                // with other code locked on the same manager.
                synchronized (keyKeysetManager) {
                    keyKeysetHandle = keyKeysetManager.b.b();
                }

                c8.a_2.a_3 valueKeysetBuilder = new c8.a_2.a_3();
                valueKeysetBuilder.e = valueEncryption.getKeyTemplate();
                valueKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
                String valueUri = "android-keystore://" + masterKeyAlias;
                if (!valueUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                valueKeysetBuilder.c = valueUri;
                c8.a_2 valueKeysetManager = valueKeysetBuilder.a();
                y7.h_2 valueKeysetHandle;
                synchronized (valueKeysetManager) {
                    valueKeysetHandle = valueKeysetManager.b.b();
                }

                // Names use deterministic AES-SIV, so the same name always encrypts to the same
                // stored key and lookups still work. Values use AES-GCM.
                y7.c_2 keyCipher = keyKeysetHandle.b(y7.c_2.class);
                y7.a_2 valueCipher = valueKeysetHandle.b(y7.a_2.class);
                // Mode 0 keeps the "encrypted_preferences" file private to the app.
                k1.a_2 encryptedPreferences = new k1.a_2(applicationContext.getSharedPreferences("encrypted_preferences", 0), valueCipher, keyCipher);
                return new PreferenceKeys(encryptedPreferences);
            }
            default:
                throw new IllegalArgumentException("Unsupported scheme: " + keyScheme);
        }
    }
}
