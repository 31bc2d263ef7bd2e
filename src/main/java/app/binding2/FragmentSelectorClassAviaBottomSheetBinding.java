/*
 * Holds a RelativeLayout root, a RecyclerView and an AppCompatButton handed over by the caller,
 * and returns the root from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectorClassAviaBottomSheetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatButton button;

    /**
     * Takes the list before the button. The two have different types, so passing them the other
     * way round does not compile.
     */
    public FragmentSelectorClassAviaBottomSheetBinding(
            RelativeLayout root,
            RecyclerView recyclerView,
            AppCompatButton button
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
