/*
 * Binds a category card: an arrow image, a counter and a name text view under a MaterialCardView.
 * The constructor stores each view, and getRoot() returns the card, which is also public as
 * rootView.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TripCategoryBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView tripCategoryArrowView;
    /**
     * A text view, so any count must be turned into a string before it is set.
     */
    public final MaterialTextView tripCategoryCounterView;
    public final MaterialTextView tripCategoryNameView;
    public TripCategoryBinding(MaterialCardView rootView, AppCompatImageView tripCategoryArrowView, MaterialTextView tripCategoryCounterView, MaterialTextView tripCategoryNameView) {
        this.rootView = rootView;
        this.tripCategoryArrowView = tripCategoryArrowView;
        this.tripCategoryCounterView = tripCategoryCounterView;
        this.tripCategoryNameView = tripCategoryNameView;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
