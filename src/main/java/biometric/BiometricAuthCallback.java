/*
 * Forwards each platform fingerprint callback to the androidx biometric code reached through
 * promptCallback, which every method casts to androidx.biometric.a_2 before reading its a.c
 * member. Errors and failures pass straight through, and help text goes into a live data holder on
 * an n_2 object. A success first turns the platform crypto object into a
 * BiometricPrompt.CryptoObject and wraps it in a BiometricPrompt.AuthenticationResult.
 */
package biometric;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.n_2;
import androidx.lifecycle.MutableLiveData;

public final class BiometricAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Must be an androidx.biometric.a_2 at run time, since every callback casts it; any other
     * implementation fails with ClassCastException on the first event.
     */
    public final BiometricCrypto.AuthCallbacks promptCallback;

    public BiometricAuthCallback(@NonNull BiometricCrypto.AuthCallbacks promptCallback) {
        this.promptCallback = promptCallback;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        ((androidx.biometric.a_2) promptCallback).a.c.a(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, @NonNull CharSequence helpString) {
        n_2.b_2 listener = (n_2.b_2) ((androidx.biometric.a_2) promptCallback).a.c;
        // When listener.a.get() returns null, the help text is dropped without error.
        if (listener.a.get() != null) {
            n_2 viewModel = listener.a.get();
            // The help message holder is created lazily
            if (viewModel.t == null) {
                viewModel.t = new MutableLiveData<>();
            }
            n_2.o(viewModel.t, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull FingerprintManager.AuthenticationResult result) {
        BiometricCrypto.CryptoHolder cryptoHolder = BiometricCrypto.CryptoResults.wrap(
                BiometricCrypto.CryptoResults.getCryptoObject(result));

        BiometricCrypto.AuthCallbacks callback = this.promptCallback;
        androidx.biometric.BiometricPrompt.CryptoObject cryptoObject = null;
        // A cipher is preferred over a signature, and a signature over a mac. A null holder, or
        // one with all three null, leaves cryptoObject null, so the result carries no crypto
        // object.
        if (cryptoHolder != null) {
            if (cryptoHolder.cipher != null) {
                cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(cryptoHolder.cipher);
            } else if (cryptoHolder.signature != null) {
                cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(cryptoHolder.signature);
            } else if (cryptoHolder.mac != null) {
                cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(cryptoHolder.mac);
            }
        }
        androidx.biometric.BiometricPrompt.AuthenticationResult authResult = new androidx.biometric.BiometricPrompt.AuthenticationResult(cryptoObject, 2);
        ((androidx.biometric.a_2) callback).a.c.c(authResult);
    }

    @Override
    public void onAuthenticationFailed() {
        ((androidx.biometric.a_2) promptCallback).a.c.b();
    }

}
