/*
 * Binds a card holding two text views: root is the MaterialCardView returned by getRoot, and
 * primaryText and secondaryText are stored exactly as passed, with no lookup or null check.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextPairBinding implements ViewBinding {

    public final MaterialCardView root;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public CardTextPairBinding(MaterialCardView root, MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
