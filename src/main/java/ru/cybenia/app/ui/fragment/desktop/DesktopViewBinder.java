/*
 * Builds a FragmentDesktopBinding from the inflated desktop layout by finding its list, refresh
 * layout and toolbar by id. The fragment's view-binding delegate calls it as a one-argument
 * function. The first lookup that fails stops the chain and throws.
 */
package ru.cybenia.app.ui.fragment.desktop;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.FragmentDesktopBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

/**
 * Kotlin function-reference shape: invoke takes the root View and returns the binding as an
 * Object.
 */
public final class DesktopViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final DesktopViewBinder INSTANCE = new DesktopViewBinder();

    public DesktopViewBinder() {
        super(1, FragmentDesktopBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentDesktopBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the id being looked up, so the exception names the first view that was
        // not found.
        int i = R.id.desktopItemListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.desktopItemListView);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (swipeRefreshLayout != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root itself must be a ConstraintLayout; any other root type fails here
                    // with ClassCastException.
                    return new FragmentDesktopBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout, toolbar);
                }
            }
        }
        // Reached when any lookup returns null. It resolves the name of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
