/*
 * Builds the SupportDialogsContainerBinding from an inflated dialogs-container root for the
 * fragment's binding delegate, which uses the shared INSTANCE. Six child views are looked up in
 * turn, and all but the progress view are kept in the binding along with the root. The first view
 * not found stops the build with an exception that names it.
 */
package ru.cybenia.app.ui.fragment.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import databinding.SupportDialogsContainerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.EmptyStateView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        super(1, SupportDialogsContainerBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentDialogsContainerBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i2 is moved to each ID just before its lookup, so it always identifies the view whose
        // check failed.
        int i2 = R.id.emptyContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.emptyContainer);
        if (frameLayout != null) {
            i2 = R.id.emptyStateView;
            EmptyStateView emptyStateView = (EmptyStateView) ViewBindings.findChildViewById(view, R.id.emptyStateView);
            if (emptyStateView != null) {
                i2 = R.id.progressView;
                // The progress view must exist, but it is not kept in the binding.
                if (((ProgressView) ViewBindings.findChildViewById(view, R.id.progressView)) != null) {
                    i2 = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        i2 = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            i2 = R.id.viewPager2;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
                            if (viewPager2 != null) {
                                // The root must be a RelativeLayout or this cast throws
                                // ClassCastException.
                                return new SupportDialogsContainerBinding((RelativeLayout) view, frameLayout, emptyStateView, tabLayout, toolbar, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // Example: with tabLayout present but toolbar missing, i2 was last set to R.id.toolbar,
        // and the message names the toolbar's resource.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
