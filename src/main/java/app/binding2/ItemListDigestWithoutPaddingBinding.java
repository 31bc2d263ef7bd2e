/*
 * Pairs a ConstraintLayout root with one MaterialTextView taken from the caller, and getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemListDigestWithoutPaddingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView digestNameView;

    public ItemListDigestWithoutPaddingBinding(
            ConstraintLayout root,
            MaterialTextView textView
    ) {
        this.root = root;
        // The constructor parameter textView is stored in the field digestNameView, so callers
        // read it under that name.
        this.digestNameView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
