/*
 * Holds a LinearLayout root with a title and three RecyclerViews, and builds itself only through
 * bind because the constructor is private. bind checks the four children in field order and throws
 * on the first one missing. FragmentVariantAviaCheckoutBinding.bind calls it to bind its included
 * passengers section.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;

public final class IncludePassengersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialTextView titleView;
    public final RecyclerView passengersListView;
    public final RecyclerView recyclerView;
    public final RecyclerView passengersList;
    private IncludePassengersBinding(LinearLayout rootView, MaterialTextView titleView, RecyclerView passengersListView, RecyclerView recyclerView, RecyclerView passengersList) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.passengersListView = passengersListView;
        this.recyclerView = recyclerView;
        this.passengersList = passengersList;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The id variable follows each lookup so the exception can name the absent child. For example,
     * if titleView and passengersListView exist but no recyclerView is found, the message names
     * the recyclerView id and passengersList is never searched.
     */
    public static IncludePassengersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.passengersListView;
            RecyclerView passengersListView = ViewBindings.findChildViewById(rootView, id);
            if (passengersListView == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.passengersList;
            RecyclerView passengersList = ViewBindings.findChildViewById(rootView, id);
            if (passengersList == null) break missingId;
            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // even when all four children were found.
            return new IncludePassengersBinding((LinearLayout) rootView, titleView, passengersListView, recyclerView, passengersList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
