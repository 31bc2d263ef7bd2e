/*
 * Binds one TorraVan class row: the root ConstraintLayout, a nested clickable ConstraintLayout,
 * name and price text views and an alleVo indicator image.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TorraVanClassItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This view and the root are both public ConstraintLayouts, so a call meant for one also
     * compiles on the other; getRoot() returns rootView.
     */
    public final ConstraintLayout clickableView;
    public final MaterialTextView nameView;
    public final MaterialTextView priceView;
    public final AppCompatImageView alleVoIndicatorView;
    public TorraVanClassItemBinding(ConstraintLayout rootView, ConstraintLayout clickableView, MaterialTextView nameView, MaterialTextView priceView, AppCompatImageView alleVoIndicatorView) {
        this.rootView = rootView;
        this.clickableView = clickableView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.alleVoIndicatorView = alleVoIndicatorView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
