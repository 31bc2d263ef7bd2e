/*
 * Holds a RadioGroup root and two MaterialRadioButton fields supplied by the caller, and getRoot
 * returns the group.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class ItemVariantButtonsBinding implements ViewBinding {
    public final RadioGroup root;
    public final MaterialRadioButton firstRadioButton;
    public final MaterialRadioButton secondRadioButton;

    /**
     * Both buttons share a type, so passing them in swapped order still compiles. The first
     * argument always becomes firstRadioButton.
     */
    public ItemVariantButtonsBinding(
            RadioGroup root,
            MaterialRadioButton firstRadioButton,
            MaterialRadioButton secondRadioButton
    ) {
        this.root = root;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
