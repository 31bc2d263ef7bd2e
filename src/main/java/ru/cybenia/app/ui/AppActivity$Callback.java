package ru.cybenia.app.ui;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import ru.cybenia.app.R;

/**
 * Back in AppActivity: the current screen steps back inside its own flow; on the root screen a second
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
        if (current != null && current.getChildFragmentManager().getBackStackEntryCount() > 0) {
            current.getChildFragmentManager().popBackStack();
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
