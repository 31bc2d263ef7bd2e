/*
 * Binds a menu row card: the constructor receives the card and four child views, and getRoot()
 * returns the card.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MiscMenuItemBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a public field named root, so callers can use it
     * directly or through getRoot(); both give the same card.
     */
    public final MaterialCardView root;
    public final MaterialTextView counter;
    public final AppCompatImageView imageView;
    public final MaterialTextView name;
    public final AppCompatImageView arrow;
    public MiscMenuItemBinding(MaterialCardView rootView, MaterialTextView counter, AppCompatImageView imageView, MaterialTextView name, AppCompatImageView arrow) {
        this.root = rootView;
        this.counter = counter;
        this.imageView = imageView;
        this.name = name;
        this.arrow = arrow;
    }
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
