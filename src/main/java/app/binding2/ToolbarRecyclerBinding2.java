/*
 * Holds a ConstraintLayout root, a RecyclerView and a MaterialToolbar passed in by the caller, and
 * returns the root from getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments run root, list, toolbar. Their types all differ, so a call with them in the wrong
     * order fails to compile.
     */
    public ToolbarRecyclerBinding2(
            ConstraintLayout root,
            RecyclerView recyclerView,
            MaterialToolbar toolbar
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
