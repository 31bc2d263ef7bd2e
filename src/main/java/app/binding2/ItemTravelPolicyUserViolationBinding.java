/*
 * Groups a ConstraintLayout root with a RecyclerView and a MaterialTextView passed in by the
 * caller. getRoot returns the root for the host to attach.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTravelPolicyUserViolationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialTextView textView;

    /**
     * Arguments go root, list, text. Their types differ, so a call with them in the wrong order
     * does not compile.
     */
    public ItemTravelPolicyUserViolationBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            MaterialTextView textView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
