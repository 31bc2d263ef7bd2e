/*
 * Binds a bottom sheet rooted in a LinearLayout that holds a close image and a list: bind finds
 * both by id and returns them wrapped with the root, or throws when either is missing.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

public final class FragmentServiceAddBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView btnClose;
    public final RecyclerView recyclerView;

    private FragmentServiceAddBottomSheetBinding(LinearLayout rootView, AppCompatImageView btnClose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentServiceAddBottomSheetBinding bind(View rootView) {
        // Initialised before the block, so the first lookup reads it directly; the second step
        // reassigns it for recyclerView.
        int id = R.id.btnClose;
        missingId: {
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new FragmentServiceAddBottomSheetBinding((LinearLayout) rootView, btnClose, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
