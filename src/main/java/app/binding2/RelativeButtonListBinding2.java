/*
 * Binds a RelativeLayout root, a MaterialButton and a RecyclerView. The constructor takes the
 * button before the list, the reverse of RelativeRecyclerBinding. Mixed-up arguments fail to
 * compile because the two types differ. getRoot returns the RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RelativeButtonListBinding2 implements ViewBinding {

    public final RelativeLayout root;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    public RelativeButtonListBinding2(
            RelativeLayout root,
            MaterialButton actionButton,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
