/*
 * Holds a MaterialButton root and a second MaterialButton, both as passed to the constructor.
 * Because they share a type they can be the same button, and getRoot returns the first.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ItemListFooterBinding implements ViewBinding {
    public final MaterialButton root;
    public final MaterialButton secondButton;

    public ItemListFooterBinding(
            MaterialButton root,
            MaterialButton secondButton
    ) {
        this.root = root;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
