/*
 * Initializer for ContainerFragment.launchScreenLazy: builds the flow's FlowStateAdapter from the
 * container, its activity and its child fragment manager.
 */
package app.ui.bottomsheet;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FlowAdapterFactory extends Lambda implements Function0 {
    public final ContainerFragment this$0;

    public FlowAdapterFactory(ContainerFragment containerFragment) {
        super(0);
        this.this$0 = containerFragment;
    }

    @Override
    public final Object invoke() {
        ContainerFragment containerFragment = this.this$0;
        // requireActivity throws unless the container is attached, so the lazy must first be read
        // in onCreate or later, as ContainerFragment does.
        FragmentActivity requireActivity = containerFragment.requireActivity();
        FragmentManager childFragmentManager = this.this$0.getChildFragmentManager();
        return new FlowStateAdapter(containerFragment, requireActivity, childFragmentManager);
    }
}
