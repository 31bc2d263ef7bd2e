/*
 * Holds two CustomMaterialButton references. The first constructor argument becomes root, which
 * getRoot returns, and the second is stored in secondButton.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.res.view.CustomMaterialButton;

public final class ItemBusSeatBinding implements ViewBinding {

    public final CustomMaterialButton root;
    public final CustomMaterialButton secondButton;

    public ItemBusSeatBinding(CustomMaterialButton root, CustomMaterialButton secondButton) {
        this.root = root;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
