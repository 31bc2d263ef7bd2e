package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Same field types and order as FragmentExpenseDocumentChooserBottomSheetBinding. The two types are still not
 * interchangeable, even though their shapes match.
 */
public final class ButtonRecyclerAltBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CustomMaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonRecyclerAltBinding(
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
