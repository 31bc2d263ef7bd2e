/*
 * Holds the views of a scrollable form, under a NestedScrollView root: a date label, departure and
 * arrival point labels, and a reverse button for the points.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalTrainBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final MaterialTextView serviceAddDateMainView;
    public final MaterialTextView serviceAddPointArrivalView;
    public final MaterialTextView serviceAddPointDepartureView;
    public final AppCompatImageButton serviceAddPointReverseButton;
    /**
     * Departure and arrival are both MaterialTextView and are next to each other in the parameter
     * list. Swapping the two arguments still compiles, but each label then ends up in the other's
     * field.
     */
    public FragmentAdditionalTrainBinding(NestedScrollView rootView, MaterialTextView serviceAddDateMainView, MaterialTextView serviceAddPointArrivalView, MaterialTextView serviceAddPointDepartureView, AppCompatImageButton serviceAddPointReverseButton) {
        this.rootView = rootView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.serviceAddPointArrivalView = serviceAddPointArrivalView;
        this.serviceAddPointDepartureView = serviceAddPointDepartureView;
        this.serviceAddPointReverseButton = serviceAddPointReverseButton;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
