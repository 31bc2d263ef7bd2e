/*
 * Binds a ConstraintLayout root to two CustomMaterialTextView fields. Because primaryText and
 * secondaryText share a type, the constructor accepts them swapped without complaint. getRoot
 * returns the ConstraintLayout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemTransferServiceDescriptionBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CustomMaterialTextView primaryText;

    public final CustomMaterialTextView secondaryText;

    public ItemTransferServiceDescriptionBinding(
            ConstraintLayout root,
            CustomMaterialTextView primaryText,
            CustomMaterialTextView secondaryText
    ) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
