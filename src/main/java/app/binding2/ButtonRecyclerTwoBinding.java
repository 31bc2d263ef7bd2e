package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * A third type with the same fields as FragmentExpenseDocumentChooserBottomSheetBinding. Java treats them as unrelated types
 * despite the identical shape.
 */
public final class ButtonRecyclerTwoBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CustomMaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonRecyclerTwoBinding(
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
