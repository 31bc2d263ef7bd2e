/*
 * One filter row whose model is a FilterService. Binding sets the row's text from the model's name
 * resource through ViewUtils. The inflated layout's root is itself the text view, so the binding
 * receives that single view as both its root and its text field.
 */
package app.trip.items;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemTripFilterBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.FilterService;

public final class TripFilterItem extends ModelAbstractBindingItem {
    public final int typeId;

    public TripFilterItem(FilterService filterService) {
        super(filterService);
        this.typeId = R.id.trip_filter_item_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemTripFilterBinding binding = (ItemTripFilterBinding) viewBinding;
        super.bindView(binding, payloads);
        binding.textView.setText(ViewUtils.getString(((FilterService) getModel()).getNameRes()));
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trip_filter, parent, false);
        // Throws NullPointerException with the message "rootView" if inflation returns null. The
        // following cast then requires the root to be a MaterialTextView.
        Objects.requireNonNull(view, "rootView");
        MaterialTextView materialTextView = (MaterialTextView) view;
        return new ItemTripFilterBinding(materialTextView, materialTextView);
    }
}
