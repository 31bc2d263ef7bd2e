/*
 * Builds a FragmentProfilePageDocumentsBinding from an inflated root view by finding the list,
 * progress view and refresh layout in that order and stopping at the first that is absent. The
 * documents fragment uses the shared INSTANCE as its binder.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import app.binding2.FragmentProfilePageDocumentsBinding;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class ProfilePageDocumentsBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single stateless instance, given to BindingContext.viewBinding in the documents fragment
     * constructor.
     */
    public static final ProfilePageDocumentsBindingFunction INSTANCE = new ProfilePageDocumentsBindingFunction();


    public ProfilePageDocumentsBindingFunction() {
        super(1, FragmentProfilePageDocumentsBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentProfilePageDocumentsBinding;", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        View view = (View) argument;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Updated before each lookup so that, on failure, it names the first absent view; for
        // example, a missing progressView means refreshLayout is never searched.
        int missingId = R.id.documentsListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.documentsListView);
        if (recyclerView != null) {
            missingId = R.id.progressView;
            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
            if (progressView != null) {
                missingId = R.id.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (swipeRefreshLayout != null) {
                    // The root must be a RelativeLayout; any other root type fails with
                    // ClassCastException.
                    return new FragmentProfilePageDocumentsBinding((RelativeLayout) view, recyclerView, progressView, swipeRefreshLayout);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name, for example
        // "ru.cybenia.app:id/refreshLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
