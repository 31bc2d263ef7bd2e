/*
 * Same shape as ToolbarPagerBinding, but with a ConstraintLayout root and a RecyclerView instead
 * of a pager. The constructor stores root, toolbar and recyclerView as given, and getRoot returns
 * the ConstraintLayout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.global.ui.view.Toolbar;

public final class ToolbarRecyclerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public ToolbarRecyclerBinding(
            ConstraintLayout root,
            Toolbar toolbar,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
