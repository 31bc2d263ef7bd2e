/*
 * Listens for a fragment result and calls the stored action only when the result bundle carries a
 * true confirm flag.
 */
package app.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;

/** Runs the action when the alert reports "alert_result_confirm" = true; a cancel runs nothing. */
public final class AlertResultListener implements FragmentResultListener {
    public final Fragment fragment;
    public final Function0<?> action;

    public AlertResultListener(Fragment fragment, Function0<?> action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // A missing key reads as false, so a result without the flag behaves like a cancel; the
        // request key is not checked.
        if (result.getBoolean("alert_result_confirm", false)) {
            action.invoke();
        }
    }
}
