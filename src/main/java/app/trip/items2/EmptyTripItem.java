/*
 * Supplies a FastAdapter row that inflates the empty-trip layout and binds its title, whose
 * visibility follows showTitle. createBinding builds the binding that bindView later receives, and
 * getType returns the add_entry_item_id resource id as the view type.
 */
package app.trip.items2;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding2.ItemEmptyTripBinding;

import app.locale.UiUtils;

import ru.cybenia.app.R;

public final class EmptyTripItem extends AbstractBindingItem {
    /**
     * Set only in the constructor, always to true, so the title is shown on every bind.
     */
    public final boolean showTitle;

    public EmptyTripItem() {
        showTitle = true;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemEmptyTripBinding binding = (ItemEmptyTripBinding) viewBinding;
        super.bindView(binding, payloads);
        MaterialTextView title = binding.tvTitle;
        UiUtils.showIf(title, this.showTitle);
    }

    @Override
    public ItemEmptyTripBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewinflated = inflater.inflate(R.layout.item_empty_trip, parent, false);
        int id = R.id.tvTitle;
        // findChildViewById returns null when the inflated layout lacks this id; that case throws
        // with the resource name instead of returning a partial binding.
        MaterialTextView title = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
        if (title != null) {
            return new ItemEmptyTripBinding((ConstraintLayout)viewinflated, title);
        } else {
            String resourceName = viewinflated.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getType() {
        return R.id.add_entry_item_id;
    }
}
