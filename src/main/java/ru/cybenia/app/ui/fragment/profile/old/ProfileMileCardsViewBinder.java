/*
 * Builds the mile-cards page binding from an inflated root view. invoke looks up the list, the
 * progress indicator and the refresh layout by id, in that order, and wraps them with the root in
 * a FragmentProfilePageMilecardsBinding. The fragment passes the shared INSTANCE to its
 * view-binding delegate. If any lookup returns null, invoke throws instead of returning a partial
 * binding.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding2.FragmentProfilePageMilecardsBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class ProfileMileCardsViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single stateless instance is enough because invoke keeps nothing between calls.
     */
    public static final ProfileMileCardsViewBinder INSTANCE = new ProfileMileCardsViewBinder();

    public ProfileMileCardsViewBinder() {
        // Describes this object as a one-argument function reference to the binding class's
        // bind(View) method.
        super(1, FragmentProfilePageMilecardsBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentProfilePageMilecardsBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View p1 = (View) o;
        // Tracks the id of the view being looked up so a missing one can be reported
        int missingId = R.id.mileCardsListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p1, R.id.mileCardsListView);
        if (recyclerView != null) {
            missingId = R.id.progressView;
            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(p1, R.id.progressView);
            if (progressView != null) {
                missingId = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(p1, R.id.refreshLayout);
                if (refreshLayout != null) {
                    // The root itself is cast to RelativeLayout, so a layout with a different root
                    // type fails here with ClassCastException.
                    return new FragmentProfilePageMilecardsBinding((RelativeLayout) p1, recyclerView, progressView, refreshLayout);
                }
            }
        }
        // Later lookups are skipped once one fails, so missingId names the first missing view; for
        // example, a missing progress view reports R.id.progressView's resource name.
        String resourceName = p1.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
