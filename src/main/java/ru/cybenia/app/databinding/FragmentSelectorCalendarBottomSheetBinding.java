/*
 * Binds a FrameLayout-rooted bottom sheet that holds one list: bind finds the list by id and wraps
 * it with the root, or throws when the list is missing.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

public final class FragmentSelectorCalendarBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView selectorListView;
    private FragmentSelectorCalendarBottomSheetBinding(FrameLayout rootView, RecyclerView selectorListView) {
        this.rootView = rootView;
        this.selectorListView = selectorListView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentSelectorCalendarBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.selectorListView;
            // This is the only lookup, so the exception below can only ever name selectorListView.
            RecyclerView selectorListView = ViewBindings.findChildViewById(rootView, id);
            if (selectorListView == null) break missingId;
            // Requires the passed root to be a FrameLayout; otherwise the cast throws
            // ClassCastException.
            return new FragmentSelectorCalendarBottomSheetBinding((FrameLayout) rootView, selectorListView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
