/*
 * Binds a RelativeLayout holding two buttons and a text view; the constructor stores each view
 * once and getRoot() returns the layout.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PriceChangedBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MaterialButton annulButton;
    public final MaterialButton issueButton;
    /**
     * The one text view this binding holds; the two buttons above are its only other children.
     */
    public final MaterialTextView prices;
    public PriceChangedBinding(RelativeLayout rootView, MaterialButton annulButton, MaterialButton issueButton, MaterialTextView prices) {
        this.rootView = rootView;
        this.annulButton = annulButton;
        this.issueButton = issueButton;
        this.prices = prices;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
