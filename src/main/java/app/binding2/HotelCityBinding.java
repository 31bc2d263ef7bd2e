/*
 * Holds typed references for a city row: name and subtitle texts, a flag image and a divider, all
 * under a ConstraintLayout root that getRoot returns.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class HotelCityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView cityNameView;
    public final AppCompatImageView countryFlagView;
    /**
     * Typed as plain View, so only generic View operations such as visibility are available on it
     * without a cast.
     */
    public final View divider;
    public final MaterialTextView subtitleTextView;
    public HotelCityBinding(ConstraintLayout rootView, MaterialTextView cityNameView, AppCompatImageView countryFlagView, View divider, MaterialTextView subtitleTextView) {
        this.rootView = rootView;
        this.cityNameView = cityNameView;
        this.countryFlagView = countryFlagView;
        this.divider = divider;
        this.subtitleTextView = subtitleTextView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
