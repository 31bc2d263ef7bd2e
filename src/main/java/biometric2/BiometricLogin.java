/*
 * Holds a fragment and the BiometricManager built from its activity; the constructor rejects a
 * null fragment, and requireActivity fails when the fragment is not attached. The prompt field
 * starts null.
 */
package biometric2;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricLogin {
    public final Fragment fragment;
    public final BiometricManager promptHelper;
    public BiometricPrompt prompt;

    public BiometricLogin(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        FragmentActivity requireActivity = fragment.requireActivity();
        this.promptHelper = BiometricManager.from(requireActivity);
    }
}
