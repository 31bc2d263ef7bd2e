/*
 * Decides what a back press in AppActivity does, trying in order: the innermost flow with its own
 * back stack, then the activity's back stack, then a press-twice-to-exit guard.
 */
package ru.cybenia.app.ui;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.ui.bottomsheet.ContainerFragment;

import ru.cybenia.app.R;

/**
 * Back in AppActivity: the innermost flow with a screen over its first one steps back; on the main
 * screen a second press within two seconds closes the app.
 */
public final class AppActivityBackCallback extends OnBackPressedCallback {
    public final AppActivity activity;
    /**
     * Set by the first press on the main screen and cleared two seconds later.
     */
    public boolean busy;

    public AppActivityBackCallback(AppActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ContainerFragment flow = null;
        // Walks down the chain of R.id.container fragments. The last ContainerFragment met whose
        // child back stack is not empty wins, so the innermost such flow is chosen.
        for (Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container); f != null; f = f.getChildFragmentManager().findFragmentById(R.id.container)) {
            if (f instanceof ContainerFragment && f.getChildFragmentManager().getBackStackEntryCount() > 0) flow = (ContainerFragment) f;
        }
        if (flow != null) {
            flow.getViewModel().navigateBack();
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else if (busy) {
            activity.finish();
        } else {
            busy = true;
            Toast.makeText(activity, R.string.press_back_again, Toast.LENGTH_SHORT).show();
            activity.getWindow().getDecorView().postDelayed(() -> busy = false, 2000);
        }
    }
}
