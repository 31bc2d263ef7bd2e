/*
 * Maps a variant list layout under a LinearLayout root to typed fields: a toolbar, the variant
 * list, an empty-state container with its text and retry button, and a progress view. The
 * constructor is private, so bind is the only entry point; it casts the root and finds each child
 * by id.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/** Binding of fragment_variant_alrabex_list: the VIP hall variants with their empty and error state. */
public final class FragmentVariantAlraBexListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView variantRecyclerView;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyTextView;
    public final MaterialButton retryButton;
    public final ProgressView progressView;

    /**
     * emptyContainer has the same LinearLayout type as rootView. Both are filled by position from
     * bind, so the parameter order here and the argument order in bind must match.
     */
    private FragmentVariantAlraBexListBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView variantRecyclerView, LinearLayout emptyContainer, MaterialTextView emptyTextView, MaterialButton retryButton, ProgressView progressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.variantRecyclerView = variantRecyclerView;
        this.emptyContainer = emptyContainer;
        this.emptyTextView = emptyTextView;
        this.retryButton = retryButton;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * An id missing from the layout comes back from findChildViewById as null and is kept as null
     * in its field. A root of any other type than LinearLayout throws ClassCastException at the
     * cast.
     */
    public static FragmentVariantAlraBexListBinding bind(View view) {
        return new FragmentVariantAlraBexListBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.toolbar),
                ViewBindings.findChildViewById(view, R.id.variantRecyclerView),
                ViewBindings.findChildViewById(view, R.id.emptyContainer),
                ViewBindings.findChildViewById(view, R.id.emptyTextView),
                ViewBindings.findChildViewById(view, R.id.retryButton),
                ViewBindings.findChildViewById(view, R.id.progressView));
    }
}
