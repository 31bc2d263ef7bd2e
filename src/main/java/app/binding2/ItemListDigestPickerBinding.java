/*
 * Holds a FrameLayout root and a MaterialTextView, both supplied by the caller without any lookup
 * or check. getRoot returns the FrameLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemListDigestPickerBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialTextView textView;

    public ItemListDigestPickerBinding(
            FrameLayout root,
            MaterialTextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
