/*
 * Shows a radio group with two choices whose labels come from string resource ids given at
 * construction. createBinding inflates the layout, requires its root to be a RadioGroup, and
 * checks that both buttons exist. bindView then sets the two labels, and the checked state is left
 * to the group.
 */
package app.passenger.ui;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.binding2.ItemVariantButtonsBinding;

import java.util.List;

import ru.cybenia.app.R;

import app.task.ViewUtils;

public final class VariantButtonsItem extends AbstractBindingItem {
    /**
     * String resource ids that bindView resolves on every bind, so label text follows the current
     * resources.
     */
    public final int firstLabelRes;
    public final int secondLabelRes;

    public VariantButtonsItem(int firstLabelRes, int secondLabelRes) {
        this.firstLabelRes = firstLabelRes;
        this.secondLabelRes = secondLabelRes;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemVariantButtonsBinding itemBinding = (ItemVariantButtonsBinding) binding;
        // The superclass bind runs before the labels are set. No checked state or listener is
        // applied here.
        super.bindView(itemBinding, payloads);
        itemBinding.firstRadioButton.setText(ViewUtils.getString(this.firstLabelRes));
        itemBinding.secondRadioButton.setText(ViewUtils.getString(this.secondLabelRes));
    }

    @Override
    public final int getType() {
        // A fixed view type shared by every instance, so all variant rows reuse the same layout.
        return R.id.variant_buttons_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_variant_buttons, parent, false);
        // The cast throws a ClassCastException if the layout's root is not a RadioGroup.
        RadioGroup root = (RadioGroup) view;
        // Both buttons are required; the id of the first missing one is reported
        int missingId = R.id.variantFirstRadioButton;
        // Checked in order, so when both buttons are missing the error names the first one.
        MaterialRadioButton firstButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.variantFirstRadioButton);
        if (firstButton != null) {
            missingId = R.id.variantSecondRadioButton;
            MaterialRadioButton secondButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.variantSecondRadioButton);
            if (secondButton != null) {
                return new ItemVariantButtonsBinding(root, firstButton, secondButton);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
