/*
 * Turns one trips page's root view into a TripsPageBinding by looking up four required children in
 * turn. It fails with the id of the first child that is absent, and its INSTANCE is the binding
 * function for TripsPageFragment.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import bindings.TripsPageBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.EmptyStateView;

public final class TripsPageBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Stateless shared instance, so one object serves every page fragment.
     */
    public static final TripsPageBindingFactory INSTANCE = new TripsPageBindingFactory();

    public TripsPageBindingFactory() {
        super(1, TripsPageBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripsPageBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // As each lookup starts, i is set to the id being looked up, so on failure it names the
        // missing child; for example, with no refreshLayout, i equals R.id.refreshLayout.
        int i = R.id.emptyContainer;
        Object value = ViewBindings.findChildViewById(view, i);
        if (((FrameLayout) value) != null) {
            i = R.id.emptyStateView;
            EmptyStateView emptyStateView = (EmptyStateView) ViewBindings.findChildViewById(view, i);
            if (emptyStateView != null) {
                i = R.id.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (swipeRefreshLayout != null) {
                    i = R.id.tripsListView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The root must be a RelativeLayout or the cast throws; the argument order
                        // follows the binding's constructor.
                        return new TripsPageBinding((RelativeLayout) view, (FrameLayout) value, emptyStateView, swipeRefreshLayout, recyclerView);
                    }
                }
            }
        }
        // Only reached after a null lookup; the full resource name goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
