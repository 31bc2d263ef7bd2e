/*
 * Holds two RecyclerView references, with the first serving as root. The constructor stores both
 * as given, so they may be one view or two.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemChipsBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView secondRecyclerView;

    public ItemChipsBinding(
            RecyclerView root,
            RecyclerView secondRecyclerView
    ) {
        this.root = root;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
