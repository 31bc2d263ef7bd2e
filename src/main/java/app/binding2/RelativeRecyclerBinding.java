/*
 * Holds a RelativeLayout root with a RecyclerView and a MaterialButton, and its constructor takes
 * the list before the button. Each reference is stored as passed, and getRoot returns the
 * RelativeLayout, not either child.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RelativeRecyclerBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public final MaterialButton actionButton;

    public RelativeRecyclerBinding(
            RelativeLayout root,
            RecyclerView recyclerView,
            MaterialButton actionButton
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
