/*
 * Binds a filter page whose FrameLayout root holds one RecyclerView. Unlike the unchecked
 * bindings, bind here requires that view and throws at once when it is absent.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

public final class FragmentVariantAviaFilterPagePointBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    private FragmentVariantAviaFilterPagePointBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentVariantAviaFilterPagePointBinding bind(View rootView) {
        int id;
        // id is assigned before the lookup, so breaking out of the labeled block leaves it naming
        // the missing view. The throw turns that id into its full resource name in the
        // NullPointerException message.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            return new FragmentVariantAviaFilterPagePointBinding((FrameLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
