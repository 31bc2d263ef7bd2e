/*
 * Holds a card row's views under a MaterialCardView: an image view and text views for title, name
 * and description. Unlike most bindings here, the root is the public field root, so callers reach
 * the same card directly or through getRoot.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemClientDataBinding implements ViewBinding {
    public final MaterialCardView root;
    public final AppCompatImageView documentView;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvName;
    public final MaterialTextView tvTitle;
    public ItemClientDataBinding(MaterialCardView rootView, AppCompatImageView documentView, MaterialTextView tvDescription, MaterialTextView tvName, MaterialTextView tvTitle) {
        this.root = rootView;
        this.documentView = documentView;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
