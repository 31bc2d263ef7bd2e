/*
 * Shows a travel plan header row with four strings: company name, date, passenger name and route.
 * The constructor stores them unchanged, and createBinding inflates item_travel_plan_header and
 * requires four text views before building the binding from them. bindView writes each string into
 * its view, and unbindView sets all four views back to null. All instances share one fixed view
 * type, and identifier handling is left to the base class.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding2.TravelPlanHeaderBinding;

import ru.cybenia.app.R;

public final class TravelPlanHeaderItem extends AbstractBindingItem {

    public final String companyName;
    public final String date;
    public final String passengerName;
    public final String route;
    /**
     * The same resource id is used for every header, so any header's row can be recycled for any
     * other header.
     */
    public final int type;

    public TravelPlanHeaderItem(
            String companyName,
            String date,
            String passengerName,
            String route) {
        super();
        this.companyName = companyName;
        this.date = date;
        this.passengerName = passengerName;
        this.route = route;
        this.type = R.id.travel_plan_header_item_id;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        TravelPlanHeaderBinding binding = (TravelPlanHeaderBinding) viewBinding;

        super.bindView(binding, payloads);

        // Each string goes to the view for the same role, and a null string is passed straight to
        // setText.
        MaterialTextView companyNameView = binding.companyNameView; // tripCompanyNameView
        companyNameView.setText(this.companyName);
        MaterialTextView dateView = binding.dateView;
        dateView.setText(this.date);
        MaterialTextView passengerNameView = binding.passengerNameView; // tripPassengerNameView
        passengerNameView.setText(this.passengerName);
        MaterialTextView routeView = binding.routeView; // tripRouteView
        routeView.setText(this.route);
    }

    /**
     * Clears all four texts when the row is unbound, so a recycled row shows nothing from the
     * previous header until bindView fills it again.
     */
    @Override
    public void unbindView(ViewBinding viewBinding) {
        TravelPlanHeaderBinding binding = (TravelPlanHeaderBinding) viewBinding;
        binding.companyNameView.setText(null); // tripCompanyNameView
        binding.dateView.setText(null);
        binding.passengerNameView.setText(null); // tripPassengerNameView
        binding.routeView.setText(null); // tripRouteView
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_travel_plan_header, parent, false);

        // The four ids are checked in the order company, date, passenger, route, and the first
        // absent one throws a NullPointerException naming it.
        int id = R.id.tripCompanyNameView;
        MaterialTextView tripCompanyNameView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (tripCompanyNameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tripDateView;
        MaterialTextView tripDateView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (tripDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tripPassengerNameView;
        MaterialTextView tripPassengerNameView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (tripPassengerNameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tripRouteView;
        MaterialTextView tripRouteView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (tripRouteView != null) {
            // The found views are passed in the same order they were checked, after the root is
            // cast to ConstraintLayout; a layout whose root is another type throws
            // ClassCastException here.
            return new TravelPlanHeaderBinding((ConstraintLayout) root, tripCompanyNameView, tripDateView, tripPassengerNameView, tripRouteView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
    }
}
