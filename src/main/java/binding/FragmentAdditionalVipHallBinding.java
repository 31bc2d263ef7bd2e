/*
 * Holds the VIP hall form's date, place and route text views and its place code view under a
 * ConstraintLayout root. The constructor stores them as given, without checks.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class FragmentAdditionalVipHallBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView serviceAddDateMainView;
    public final MaterialTextView serviceAddPlaceView;
    public final MaterialTextView serviceAddRouteView;
    /**
     * Typed as the app's CustomMaterialTextView, unlike the other three, so its own members are
     * reachable without a cast.
     */
    public final CustomMaterialTextView servicePlaceCodeView;
    public FragmentAdditionalVipHallBinding(ConstraintLayout rootView, MaterialTextView serviceAddDateMainView, MaterialTextView serviceAddPlaceView, MaterialTextView serviceAddRouteView, CustomMaterialTextView servicePlaceCodeView) {
        this.rootView = rootView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.serviceAddPlaceView = serviceAddPlaceView;
        this.serviceAddRouteView = serviceAddRouteView;
        this.servicePlaceCodeView = servicePlaceCodeView;
    }
    /**
     * Returns the root as a ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
