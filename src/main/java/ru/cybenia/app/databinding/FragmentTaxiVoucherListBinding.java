/*
 * Binds a list screen rooted in a FrameLayout: bind finds the toolbar and the list by id and
 * passes them to the private constructor, or throws naming the first one not found.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTaxiVoucherListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * Private, so instances come only from bind, which passes a view only after its null check has
     * succeeded.
     */
    private FragmentTaxiVoucherListBinding(FrameLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentTaxiVoucherListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            return new FragmentTaxiVoucherListBinding((FrameLayout) rootView, toolbar, recyclerView);
        }
        // With the toolbar missing, the list is never looked up, so the message names the toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
