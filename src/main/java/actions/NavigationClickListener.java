package actions;

import android.view.View;

import app.ui.bottomsheet.BaseFragment;

/** Toolbar back button: the fragment steps back in its flow. */
public final class NavigationClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public NavigationClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh();
    }
}
