/*
 * Holds a service return row's checkbox and its fee label, fee and passenger text views under a
 * ConstraintLayout root. The constructor stores the views it is given without lookups or null
 * checks, and getRoot returns the root as ConstraintLayout.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ServiceReturnItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A MaterialCheckBox, so callers read and set its checked state through this field.
     */
    public final MaterialCheckBox serviceReturnCheckbox;
    public final MaterialTextView serviceReturnFeeLabelView;
    public final MaterialTextView serviceReturnFeeView;
    public final MaterialTextView serviceReturnPassengerView;
    public ServiceReturnItemBinding(ConstraintLayout rootView, MaterialCheckBox serviceReturnCheckbox, MaterialTextView serviceReturnFeeLabelView, MaterialTextView serviceReturnFeeView, MaterialTextView serviceReturnPassengerView) {
        this.rootView = rootView;
        this.serviceReturnCheckbox = serviceReturnCheckbox;
        this.serviceReturnFeeLabelView = serviceReturnFeeLabelView;
        this.serviceReturnFeeView = serviceReturnFeeView;
        this.serviceReturnPassengerView = serviceReturnPassengerView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
