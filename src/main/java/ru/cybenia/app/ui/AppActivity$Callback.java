package ru.cybenia.app.ui;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.ui.bottomsheet.ContainerFragment;

import ru.cybenia.app.R;

/**
 * Back in AppActivity: the current flow steps back; on the root screen a second
 * press within two seconds closes the app.
 */
public final class AppActivity$Callback extends OnBackPressedCallback {
    public final AppActivity activity;
    public boolean busy;

    public AppActivity$Callback(AppActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (current instanceof ContainerFragment && current.getChildFragmentManager().getBackStackEntryCount() > 0) {
            ((ContainerFragment) current).getViewModel().navigateBack();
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
