/*
 * Holds two RecyclerView references. The first constructor argument becomes root and is what
 * getRoot returns; the second stays in secondList.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding2 implements ViewBinding {

    public final RecyclerView root;
    public final RecyclerView secondList;

    public RecyclerPairBinding2(RecyclerView root, RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
