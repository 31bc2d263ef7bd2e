/*
 * Binds a train filter screen rooted in a FrameLayout. bind finds a toolbar, four lists and an
 * update button by id, one after another, and the private constructor stores them in public final
 * fields. Callers fill each list through its field, and bind either returns a complete binding or
 * throws for the first missing view.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTrainDetailedFilterBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    /**
     * The four RecyclerView fields share one type, so they are told apart only by the ids used in
     * bind and by argument position in the constructor call.
     */
    public final RecyclerView sortRecyclerView;
    public final RecyclerView trainTypeRecyclerView;
    public final RecyclerView carrierTypeRecyclerView;
    public final RecyclerView departureTimeRecyclerView;
    public final CustomMaterialButton filtersUpdateButton;
    private FragmentTrainDetailedFilterBinding(FrameLayout rootView, Toolbar toolbar, RecyclerView sortRecyclerView, RecyclerView trainTypeRecyclerView, RecyclerView carrierTypeRecyclerView, RecyclerView departureTimeRecyclerView, CustomMaterialButton filtersUpdateButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.sortRecyclerView = sortRecyclerView;
        this.trainTypeRecyclerView = trainTypeRecyclerView;
        this.carrierTypeRecyclerView = carrierTypeRecyclerView;
        this.departureTimeRecyclerView = departureTimeRecyclerView;
        this.filtersUpdateButton = filtersUpdateButton;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentTrainDetailedFilterBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break always leaves id pointing at the view
        // that failed.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.sortRecyclerView;
            RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sortRecyclerView == null) break missingId;
            id = R.id.trainTypeRecyclerView;
            RecyclerView trainTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (trainTypeRecyclerView == null) break missingId;
            id = R.id.carrierTypeRecyclerView;
            RecyclerView carrierTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (carrierTypeRecyclerView == null) break missingId;
            id = R.id.departureTimeRecyclerView;
            RecyclerView departureTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (departureTimeRecyclerView == null) break missingId;
            id = R.id.filtersUpdateButton;
            CustomMaterialButton filtersUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersUpdateButton == null) break missingId;
            // The four RecyclerView values must stay in sort, train type, carrier type, departure
            // time order to land in the matching fields.
            return new FragmentTrainDetailedFilterBinding((FrameLayout) rootView, toolbar, sortRecyclerView, trainTypeRecyclerView, carrierTypeRecyclerView, departureTimeRecyclerView, filtersUpdateButton);
        }
        // For example, a layout lacking only carrierTypeRecyclerView fails at the fourth lookup
        // and reports that name, after the toolbar and two lists were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
