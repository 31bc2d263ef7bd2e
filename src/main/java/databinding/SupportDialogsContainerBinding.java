/*
 * Keeps the views of a tabbed container screen: a toolbar, a TabLayout, a ViewPager2, an
 * EmptyStateView and a FrameLayout used as the empty container. The constructor stores all six
 * views in order, and getRoot returns the RelativeLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ru.cybenia.app.global.ui.view.EmptyStateView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class SupportDialogsContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout emptyContainer;
    public final EmptyStateView emptyStateView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager2;
    public SupportDialogsContainerBinding(RelativeLayout rootView, FrameLayout emptyContainer, EmptyStateView emptyStateView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.emptyStateView = emptyStateView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager2 = viewPager2;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
