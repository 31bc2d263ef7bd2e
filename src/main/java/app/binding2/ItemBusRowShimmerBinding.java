/*
 * Holds two RecyclerView references, root and secondList. getRoot returns root, and secondList is
 * only kept as a field.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemBusRowShimmerBinding implements ViewBinding {

    public final RecyclerView root;
    public final RecyclerView secondList;

    public ItemBusRowShimmerBinding(RecyclerView root, RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
