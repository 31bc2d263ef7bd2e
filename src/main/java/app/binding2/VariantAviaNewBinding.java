/*
 * Binds a flight variant row under a ConstraintLayout: a price, a list of segments, an alleVo
 * indicator image, and a corporate indicator text inside its own FrameLayout. The constructor
 * stores the five children, and getRoot() returns the layout.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class VariantAviaNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The container around corporateIndicatorView, so showing or hiding the container also shows
     * or hides the text inside it.
     */
    public final FrameLayout corporateIndicatorContainerView;
    public final MaterialTextView corporateIndicatorView;
    public final MaterialTextView priceView;
    public final RecyclerView segmentListView;
    public final AppCompatImageView alleVoIndicatorView;
    public VariantAviaNewBinding(ConstraintLayout rootView, FrameLayout corporateIndicatorContainerView, MaterialTextView corporateIndicatorView, MaterialTextView priceView, RecyclerView segmentListView, AppCompatImageView alleVoIndicatorView) {
        this.rootView = rootView;
        this.corporateIndicatorContainerView = corporateIndicatorContainerView;
        this.corporateIndicatorView = corporateIndicatorView;
        this.priceView = priceView;
        this.segmentListView = segmentListView;
        this.alleVoIndicatorView = alleVoIndicatorView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
