/*
 * Turns the document screen's inflated root view into a FragmentDocumentBinding by finding its
 * recycler view, progress view and toolbar in that order. If any is missing, it throws with the
 * resource name of the first one not found. The single INSTANCE is the function DocumentFragment
 * passes to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.document;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import binding.FragmentDocumentBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class DocumentBinder extends FunctionReferenceImpl implements Function1 {
    public static final DocumentBinder INSTANCE = new DocumentBinder();

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being looked up, so a failed lookup reports that exact view; with
        // the recycler view present and the progress view absent, the message names progressView.
        int i = R.ViewIds.documentRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.ViewIds.documentRecyclerView);
        if (recyclerView != null) {
            i = R.ViewIds.progressView;
            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.ViewIds.progressView);
            if (progressView != null) {
                i = R.ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.ViewIds.toolbar);
                if (toolbar != null) {
                    // The root itself is cast to RelativeLayout, so a layout with another root
                    // type fails here with a ClassCastException.
                    return new FragmentDocumentBinding((RelativeLayout) view, recyclerView, progressView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DocumentBinder() {
        super(1, FragmentDocumentBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentDocumentBinding;", 0);
    }
}
