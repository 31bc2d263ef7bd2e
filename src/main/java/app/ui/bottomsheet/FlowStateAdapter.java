package app.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import androidx.transition.Slide;

import app.navigation4.AppFragmentNavigator;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * Navigator for a container's child fragments.
 */
public final class FlowStateAdapter extends AppFragmentNavigator {
    public final ContainerFragment host;

    public FlowStateAdapter(ContainerFragment containerFragment, FragmentActivity fragmentActivity, FragmentManager fragmentManager) {
        super(fragmentActivity, fragmentManager);
        Intrinsics.checkNotNull(fragmentActivity);
        Intrinsics.checkNotNull(fragmentManager);
        this.host = containerFragment;
    }

    @Override
    public final void activityBack() {
        // Exiting at a nested flow's root leaves it through the parent flow; a flow opened over the activity (a notification's trip) leaves as system Back does; the main screen's flow returns to its root screen.
        if (host.getParentFragment() != null) host.findFlowFragment(host.requireParentFragment()).getViewModel().navigateBack(); else if (host.getParentFragmentManager().getBackStackEntryCount() > 0) host.getParentFragmentManager().popBackStack(); else host.getViewModel().navigateBackToRoot();
    }

    /** The flow's first screen (the main screen, a search form) stays under a screen that replaces it, as activityBack returns to it. */
    @Override
    protected final void commitNewFragmentScreen(FragmentScreen screen, boolean addToBackStack) {
        if (!addToBackStack && getFragmentManager().findFragmentById(getContainerId()) != null) {
            forward(new Forward(screen));
            return;
        }
        super.commitNewFragmentScreen(screen, addToBackStack);
    }

    @Override
    public final void setupFragmentTransaction(FragmentScreen screen, FragmentTransaction fragmentTransaction, Fragment currentFragment, Fragment fragment) {
        fragmentTransaction.setReorderingAllowed(true);
        // Every transaction allows reordering. A null fragment gets no transition, and any other
        // slides in over 200 ms.
        if (fragment != null) {
            // Slide the new screen in from the end edge
            Slide slide = new Slide(8388613);
            slide.setDuration(200);
            fragment.setEnterTransition(slide);
        }
    }
}
