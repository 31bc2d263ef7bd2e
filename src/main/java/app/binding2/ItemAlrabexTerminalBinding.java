/*
 * Wraps a ConstraintLayout root and a single CustomMaterialTextView label. Both references are
 * stored as given, and getRoot returns the ConstraintLayout, so the whole item is handled through
 * that one view.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemAlrabexTerminalBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CustomMaterialTextView labelText;

    public ItemAlrabexTerminalBinding(ConstraintLayout root, CustomMaterialTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
