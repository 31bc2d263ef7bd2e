package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Like FragmentExpenseDocumentChooserBottomSheetBinding, but the button is a plain MaterialButton rather than
 * CustomMaterialButton, so the two bindings take different argument types.
 */
public final class RelativeButtonRecyclerBinding4 implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public RelativeButtonRecyclerBinding4(
            RelativeLayout root,
            MaterialButton button,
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
