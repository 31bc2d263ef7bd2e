/*
 * Holds the views of a bottom sheet laid out in a RelativeLayout: one CustomMaterialButton and one
 * RecyclerView, both supplied by the caller through the constructor. getRoot returns the
 * RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentExpenseDocumentChooserBottomSheetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CustomMaterialButton button;
    public final RecyclerView recyclerView;

    /**
     * No lookup or null check happens here; whatever views are passed in, null included, are
     * stored as they are.
     */
    public FragmentExpenseDocumentChooserBottomSheetBinding(
            RelativeLayout root,
            CustomMaterialButton button,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
