/*
 * Holds a Mapbox MapView and a toolbar under a ConstraintLayout root, both passed into the
 * constructor and exposed as public final fields.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mapbox.maps.MapView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentHotelOnMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The binding holds the MapView reference only and calls none of its methods.
     */
    public final MapView hotelVariantMapView;
    public final Toolbar toolbar;
    public FragmentHotelOnMapBinding(ConstraintLayout rootView, MapView hotelVariantMapView, Toolbar toolbar) {
        this.rootView = rootView;
        this.hotelVariantMapView = hotelVariantMapView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
