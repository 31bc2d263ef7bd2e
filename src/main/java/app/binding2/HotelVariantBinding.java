/*
 * Holds the views of a card whose root is a MaterialCardView: corporate, address, name and price
 * texts, a shapeable image, a rating bar with its description text, and an image named
 * alleVoRestrictions. Callers construct it directly and read the public fields to fill the card.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.BaseRatingBar;

public final class HotelVariantBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, so getRoot hands callers the card itself, with its card-specific
     * methods, without a cast.
     */
    private final MaterialCardView rootView;
    public final MaterialTextView corporateView;
    public final MaterialTextView hotelVariantAddressView;
    public final ShapeableImageView hotelVariantImageView;
    public final MaterialTextView hotelVariantNameView;
    public final MaterialTextView hotelVariantPriceView;
    public final MaterialTextView serviceRatingDescView;
    public final BaseRatingBar serviceRatingView;
    public final AppCompatImageView alleVoRestrictions;
    /**
     * Five of the eight view parameters are MaterialTextView, so those arguments can be swapped
     * without a compile error; pass them in the order the fields are declared.
     */
    public HotelVariantBinding(MaterialCardView rootView, MaterialTextView corporateView, MaterialTextView hotelVariantAddressView, ShapeableImageView hotelVariantImageView, MaterialTextView hotelVariantNameView, MaterialTextView hotelVariantPriceView, MaterialTextView serviceRatingDescView, BaseRatingBar serviceRatingView, AppCompatImageView alleVoRestrictions) {
        this.rootView = rootView;
        this.corporateView = corporateView;
        this.hotelVariantAddressView = hotelVariantAddressView;
        this.hotelVariantImageView = hotelVariantImageView;
        this.hotelVariantNameView = hotelVariantNameView;
        this.hotelVariantPriceView = hotelVariantPriceView;
        this.serviceRatingDescView = serviceRatingDescView;
        this.serviceRatingView = serviceRatingView;
        this.alleVoRestrictions = alleVoRestrictions;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
