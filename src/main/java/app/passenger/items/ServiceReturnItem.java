/*
 * Displays one passenger in a service return list, with an optional selection checkbox and an
 * optional fee. The constructor resolves defaults from a bit mask, and bindView shows the
 * passenger's full name and formats the price with the currency symbol. isEnabled reports the
 * enabled flag to the adapter. price, showPrice and enabled are mutable, so a holder can change
 * them and rebind to update the row.
 */
package app.passenger.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

import bindings.ServiceReturnItemBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.CommonPassenger;

import androidx.viewbinding.ViewBinding;

public final class ServiceReturnItem extends ModelAbstractBindingItem<CommonPassenger, ViewBinding> {
    public final String currencySymbol;
    public BigDecimal price;
    /**
     * This flag can be set only through bit 16 of the constructor mask; no parameter feeds it.
     */
    public final boolean showCheckbox;
    public boolean showPrice;
    public final int typeId;
    public boolean enabled;

    /**
     * Bit 4 clears showPrice, bit 8 drops price, bit 16 turns the checkbox on and bit 32 forces
     * enabled to true, while currencySymbol has no default. Mask 24 (8 + 16) gives a row with a
     * checkbox and no price, with showPrice and enabled as passed. Mask 0 gives no checkbox.
     */
    public ServiceReturnItem(CommonPassenger commonPassenger, String currencySymbol, boolean showPrice, BigDecimal price, boolean enabled, int mask) {
        super(commonPassenger);
        // set bits of mask select the default value of the matching parameter
        showPrice = (mask & 4) != 0 ? false : showPrice;
        price = (mask & 8) != 0 ? null : price;
        boolean showCheckbox = (mask & 16) != 0;
        enabled = (mask & 32) != 0 ? true : enabled;
        this.currencySymbol = currencySymbol;
        this.showPrice = showPrice;
        this.price = price;
        this.showCheckbox = showCheckbox;
        this.enabled = enabled;
        this.typeId = R.id.service_return_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        ServiceReturnItemBinding serviceReturnItemBinding = (ServiceReturnItemBinding) binding;
        super.bindView(serviceReturnItemBinding, list);
        MaterialCheckBox materialCheckBox = serviceReturnItemBinding.serviceReturnCheckbox;
        // The checkbox is disabled while enabled is false, matching what isEnabled reports to the
        // adapter.
        ViewUtils.setVisibleIf(materialCheckBox, this.showCheckbox);
        materialCheckBox.setEnabled(this.enabled);
        // The checked state is copied from the checkbox's own selected flag, not from a field of
        // this item.
        materialCheckBox.setChecked(materialCheckBox.isSelected());
        serviceReturnItemBinding.serviceReturnPassengerView.setText(((CommonPassenger) getModel()).getPassengersFirstNameAndLastName());
        MaterialTextView materialTextView = serviceReturnItemBinding.serviceReturnFeeView;
        // The fee value and its label share showPrice, so they appear and disappear together.
        ViewUtils.setVisibleIf(materialTextView, this.showPrice);
        MaterialTextView materialTextView2 = serviceReturnItemBinding.serviceReturnFeeLabelView;
        ViewUtils.setVisibleIf(materialTextView2, this.showPrice);
        MaterialTextView materialTextView3 = serviceReturnItemBinding.serviceReturnFeeView;
        BigDecimal bigDecimal = this.price;
        String priceText;
        // A null price leaves the fee text empty even when showPrice is true. For any symbol other
        // than "$", price_formatted gets the formatted amount first and the symbol second, so a
        // price of 1500 with "€" passes (formatted 1500, "€"), while with "$" the arguments become
        // ("$", formatted 1500).
        if (bigDecimal != null) {
            String symbol = this.currencySymbol;
            String amount = PriceFormatter.format(bigDecimal, false);
            // the dollar sign goes in front of the amount without a space
            priceText = "$".equals(symbol) ? ViewUtils.formatString(R.string.price_formatted_no_white_space, symbol, amount)
                    : ViewUtils.formatString(R.string.price_formatted, amount, symbol);
        } else {
            priceText = null;
        }
        materialTextView3.setText(priceText);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_service_return, viewGroup, false);
        // Each required child is looked up in turn with i naming the current one, so the exception
        // reports the first missing id. The root must be a ConstraintLayout.
        int i = R.id.serviceReturnCheckbox;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.serviceReturnCheckbox);
        if (materialCheckBox != null) {
            i = R.id.serviceReturnFeeLabelView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.serviceReturnFeeLabelView);
            if (materialTextView != null) {
                i = R.id.serviceReturnFeeView;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.serviceReturnFeeView);
                if (materialTextView2 != null) {
                    i = R.id.serviceReturnPassengerView;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.serviceReturnPassengerView);
                    if (materialTextView3 != null) {
                        return new ServiceReturnItemBinding((ConstraintLayout) inflate, materialCheckBox, materialTextView, materialTextView2, materialTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    /**
     * The adapter reads this flag, and bindView applies the same value to the checkbox's enabled
     * state.
     */
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
