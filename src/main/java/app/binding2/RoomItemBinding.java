/*
 * Typed access to the views of one room card: seven text views, three image views and a ViewPager2
 * for paging through images, all under a MaterialCardView. The constructor takes every view
 * ready-made and stores it in a public final field. getRoot() returns the card, which is also
 * reachable as the public rootView field.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RoomItemBinding implements ViewBinding {
    /**
     * Public here, unlike the private root field in several sibling bindings, so callers can read
     * the card without calling getRoot().
     */
    public final MaterialCardView rootView;
    public final MaterialTextView corporateView;
    public final MaterialTextView hotelRoomMealIndicatorView;
    public final MaterialTextView hotelRoomNameView;
    public final MaterialTextView hotelRoomPriceView;
    public final MaterialTextView hotelRoomRefundIndicatorView;
    public final MaterialTextView hotelRoomVatView;
    public final AppCompatImageView ivMeal;
    public final AppCompatImageView ivRefund;
    /**
     * A pager shows pages only once the caller sets an adapter on it; this binding just holds the
     * reference.
     */
    public final ViewPager2 roomImagePagerView;
    public final MaterialTextView serviceImagesIndicatorView;
    public final AppCompatImageView alleVoRestrictions;
    public RoomItemBinding(MaterialCardView rootView, MaterialTextView corporateView, MaterialTextView hotelRoomMealIndicatorView, MaterialTextView hotelRoomNameView, MaterialTextView hotelRoomPriceView, MaterialTextView hotelRoomRefundIndicatorView, MaterialTextView hotelRoomVatView, AppCompatImageView ivMeal, AppCompatImageView ivRefund, ViewPager2 roomImagePagerView, MaterialTextView serviceImagesIndicatorView, AppCompatImageView alleVoRestrictions) {
        this.rootView = rootView;
        this.corporateView = corporateView;
        this.hotelRoomMealIndicatorView = hotelRoomMealIndicatorView;
        this.hotelRoomNameView = hotelRoomNameView;
        this.hotelRoomPriceView = hotelRoomPriceView;
        this.hotelRoomRefundIndicatorView = hotelRoomRefundIndicatorView;
        this.hotelRoomVatView = hotelRoomVatView;
        this.ivMeal = ivMeal;
        this.ivRefund = ivRefund;
        this.roomImagePagerView = roomImagePagerView;
        this.serviceImagesIndicatorView = serviceImagesIndicatorView;
        this.alleVoRestrictions = alleVoRestrictions;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
