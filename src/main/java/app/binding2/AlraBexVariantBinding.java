/*
 * Holds the views of a variant card: five text views for names, direction, flight type and price,
 * three image views and a shapeable photo view, all passed in already found.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexVariantBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialTextView airportNameView;
    public final AppCompatImageView aviaDirectionImageView;
    public final CustomMaterialTextView aviaDirectionView;
    /**
     * A second flight type image beside flightTypeImageView; both are AppCompatImageView, so a
     * swapped constructor argument would not be caught by the compiler.
     */
    public final AppCompatImageView flightTypeAdditionalImageView;
    public final AppCompatImageView flightTypeImageView;
    public final CustomMaterialTextView flightTypeView;
    public final CustomMaterialTextView nameView;
    public final CustomMaterialTextView priceView;
    /**
     * A ShapeableImageView rather than a plain image view, so the photo's shape comes from the
     * view's shape appearance, not from this binding.
     */
    public final ShapeableImageView alraBexPhotoView;
    /**
     * Eight of the nine view arguments share one of two types, so their order must match the field
     * assignments below exactly or views end up under the wrong names.
     */
    public AlraBexVariantBinding(ConstraintLayout rootView, CustomMaterialTextView airportNameView, AppCompatImageView aviaDirectionImageView, CustomMaterialTextView aviaDirectionView, AppCompatImageView flightTypeAdditionalImageView, AppCompatImageView flightTypeImageView, CustomMaterialTextView flightTypeView, CustomMaterialTextView nameView, CustomMaterialTextView priceView, ShapeableImageView alraBexPhotoView) {
        this.rootView = rootView;
        this.airportNameView = airportNameView;
        this.aviaDirectionImageView = aviaDirectionImageView;
        this.aviaDirectionView = aviaDirectionView;
        this.flightTypeAdditionalImageView = flightTypeAdditionalImageView;
        this.flightTypeImageView = flightTypeImageView;
        this.flightTypeView = flightTypeView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.alraBexPhotoView = alraBexPhotoView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
