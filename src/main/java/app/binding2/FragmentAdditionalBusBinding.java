/*
 * Holds direct references to the views of one layout whose root is a ConstraintLayout: three
 * MaterialTextView fields and an AppCompatImageButton. The caller finds the views and passes them
 * to the constructor, which only stores them. getRoot returns that root, as the ViewBinding
 * interface requires.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalBusBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView serviceAddDateView;
    public final MaterialTextView serviceAddPointArrivalTransferView;
    public final MaterialTextView serviceAddPointDepartureTransferView;
    public final AppCompatImageButton serviceAddPointReverseTransferButton;
    /**
     * Stores each argument unchanged and checks none of them, so a null passed here shows up only
     * when that field is later used.
     */
    public FragmentAdditionalBusBinding(ConstraintLayout rootView, MaterialTextView serviceAddDateView, MaterialTextView serviceAddPointArrivalTransferView, MaterialTextView serviceAddPointDepartureTransferView, AppCompatImageButton serviceAddPointReverseTransferButton) {
        this.rootView = rootView;
        this.serviceAddDateView = serviceAddDateView;
        this.serviceAddPointArrivalTransferView = serviceAddPointArrivalTransferView;
        this.serviceAddPointDepartureTransferView = serviceAddPointDepartureTransferView;
        this.serviceAddPointReverseTransferButton = serviceAddPointReverseTransferButton;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
