/*
 * Holds typed references to a bottom sheet's LinearLayout root and its search input, clear button,
 * result list and progress view. bind is the only way to build an instance. It finds each child by
 * id under the given view and hands them to the private constructor in declaration order, and
 * getRoot later returns the view that was passed in.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

/** Binding of fragment_alrabex_point_selector_bottom_sheet: the search field over the airports with VIP halls found. */
public final class FragmentAlraBexPointSelectorBottomSheetBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final CustomMaterialTextInputEditText input;
    public final AppCompatImageButton clearButton;
    public final RecyclerView selectorListView;
    public final ProgressView progressView;

    private FragmentAlraBexPointSelectorBottomSheetBinding(LinearLayout rootView, CustomMaterialTextInputEditText input, AppCompatImageButton clearButton, RecyclerView selectorListView, ProgressView progressView) {
        this.rootView = rootView;
        this.input = input;
        this.clearButton = clearButton;
        this.selectorListView = selectorListView;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the LinearLayout root, or the cast throws ClassCastException. The
     * lookups are not null-checked, so any child whose id is absent leaves its field null, and the
     * first use of that field fails instead.
     */
    public static FragmentAlraBexPointSelectorBottomSheetBinding bind(View view) {
        return new FragmentAlraBexPointSelectorBottomSheetBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.input),
                ViewBindings.findChildViewById(view, R.id.clearButton),
                ViewBindings.findChildViewById(view, R.id.selectorListView),
                ViewBindings.findChildViewById(view, R.id.progressView));
    }
}
