/*
 * Groups the root NestedScrollView of a layout with four MaterialTextView fields under typed
 * names. The constructor stores all five views as given, and getRoot returns the scroll view typed
 * as NestedScrollView rather than plain View, so callers get its scrolling methods without a cast.
 */
package app.binding2;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalHotelBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final MaterialTextView serviceAddCityView;
    public final MaterialTextView serviceAddDateMainView;
    public final MaterialTextView serviceAddDateReturnView;
    public final MaterialTextView serviceRoomCountView;
    public FragmentAdditionalHotelBinding(NestedScrollView rootView, MaterialTextView serviceAddCityView, MaterialTextView serviceAddDateMainView, MaterialTextView serviceAddDateReturnView, MaterialTextView serviceRoomCountView) {
        this.rootView = rootView;
        this.serviceAddCityView = serviceAddCityView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.serviceAddDateReturnView = serviceAddDateReturnView;
        this.serviceRoomCountView = serviceRoomCountView;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
