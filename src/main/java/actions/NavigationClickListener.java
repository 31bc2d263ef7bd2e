package actions;

import android.view.View;

import app.ui.bottomsheet.BaseFragment;

/** Toolbar back button: goes back as the system Back does (AppActivity's callback steps back in the innermost flow). */
public final class NavigationClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public NavigationClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
