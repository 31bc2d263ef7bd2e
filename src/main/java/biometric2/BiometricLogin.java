package biometric2;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.m_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricLogin {
    public final Fragment fragment;
    public final m_2 promptHelper;
    public BiometricPrompt prompt;

    public BiometricLogin(Fragment fragment) {
        Intrinsics.g(fragment, "fragment");
        this.fragment = fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // construct this only after attachment.
        FragmentActivity requireActivity = fragment.requireActivity();
        this.promptHelper = new m_2(new m_2.c_2(requireActivity));
    }
}
