/*
 * Turns the inflated root view of the avia variant list layout into its binding object; the
 * fragment's binding delegate uses it as its factory. It looks up the required children one by one
 * and returns the binding only when all five lookups succeed. The first missing view ends the
 * search with a NullPointerException that names that view's resource. The two guidelines are only
 * checked for presence and are not stored in the binding.
 */
package ru.cybenia.app.ui.fragment.variant.avia.list;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding2.FragmentVariantAviaListBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentBindingFactory extends FunctionReferenceImpl implements Function1 {

    public static final FragmentBindingFactory INSTANCE = new FragmentBindingFactory();

    public FragmentBindingFactory() {
        // Describes the factory as a one-argument reference to the binding's static bind method.
        super(1, FragmentVariantAviaListBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentVariantAviaListBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the id being looked up, so the error below names the view that was
        // missing.
        int i = R.id.aviaVariantListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.aviaVariantListView);
        if (recyclerView != null) {
            i = R.id.guideEnd;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd)) != null) {
                i = R.id.guideStart;
                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart)) != null) {
                    i = R.id.refreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                    if (swipeRefreshLayout != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root itself is cast to ConstraintLayout, so a layout with a
                            // different root type fails here with a ClassCastException.
                            return new FragmentVariantAviaListBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
