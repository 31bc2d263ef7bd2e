/*
 * Holds the additional transfer form's arrival and departure text views and its reverse button
 * under a ConstraintLayout root. The constructor only stores the views it is given, so the caller
 * finds them and nothing here checks for null.
 */
package binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalTransferBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView serviceAddPointArrivalTransferView;
    public final MaterialTextView serviceAddPointDepartureTransferView;
    public final AppCompatImageButton serviceAddPointReverseTransferButton;
    public FragmentAdditionalTransferBinding(ConstraintLayout rootView, MaterialTextView serviceAddPointArrivalTransferView, MaterialTextView serviceAddPointDepartureTransferView, AppCompatImageButton serviceAddPointReverseTransferButton) {
        this.rootView = rootView;
        this.serviceAddPointArrivalTransferView = serviceAddPointArrivalTransferView;
        this.serviceAddPointDepartureTransferView = serviceAddPointDepartureTransferView;
        this.serviceAddPointReverseTransferButton = serviceAddPointReverseTransferButton;
    }
    /**
     * Narrows ViewBinding's View result to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
