/*
 * Holds typed references to a FrameLayout root with a list and a select button. bind looks up the
 * list, then the button, and throws NullPointerException naming the first id it cannot find.
 * Otherwise it builds the binding through the private constructor.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentAviaSortTypeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView sortTypeRecyclerView;
    public final CustomMaterialButton btnSelect;
    private FragmentAviaSortTypeBinding(FrameLayout rootView, RecyclerView sortTypeRecyclerView, CustomMaterialButton btnSelect) {
        this.rootView = rootView;
        this.sortTypeRecyclerView = sortTypeRecyclerView;
        this.btnSelect = btnSelect;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The list is looked up before the button, so if both are absent the message names
     * sortTypeRecyclerView. The cast on the root throws ClassCastException if the view is not a
     * FrameLayout.
     */
    public static FragmentAviaSortTypeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sortTypeRecyclerView;
            RecyclerView sortTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sortTypeRecyclerView == null) break missingId;
            id = R.id.btnSelect;
            CustomMaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) break missingId;
            return new FragmentAviaSortTypeBinding((FrameLayout) rootView, sortTypeRecyclerView, btnSelect);
        }
        // id still holds the value set just before the lookup that failed, which is what the
        // message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
