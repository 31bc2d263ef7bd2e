/*
 * Wraps an inflated card as a typed holder. bind() looks up the label, the list and the
 * placeholder by id under the given root, then passes them with the root to the private
 * constructor. This makes bind() the only way to get an instance.
 */
package app.binding2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;

public final class VariantPassengersBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView analyticsLabelView;
    public final RecyclerView tripCompanyAnalyticsListView;
    public final View placeholderView;
    private VariantPassengersBinding(MaterialCardView rootView, MaterialTextView analyticsLabelView, RecyclerView tripCompanyAnalyticsListView, View placeholderView) {
        this.rootView = rootView;
        this.analyticsLabelView = analyticsLabelView;
        this.tripCompanyAnalyticsListView = tripCompanyAnalyticsListView;
        this.placeholderView = placeholderView;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
    public static VariantPassengersBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and each sets id before it searches, so a break carries the
        // id of the first view not found. For example, with the label present and the list absent,
        // the error names tripCompanyAnalyticsListView.
        missingId: {
            id = R.id.analyticsLabelView;
            MaterialTextView analyticsLabelView = ViewBindings.findChildViewById(rootView, id);
            if (analyticsLabelView == null) break missingId;
            id = R.id.tripCompanyAnalyticsListView;
            RecyclerView tripCompanyAnalyticsListView = ViewBindings.findChildViewById(rootView, id);
            if (tripCompanyAnalyticsListView == null) break missingId;
            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) break missingId;
            // Casts the root to MaterialCardView; a root of any other type throws
            // ClassCastException.
            return new VariantPassengersBinding((MaterialCardView) rootView, analyticsLabelView, tripCompanyAnalyticsListView, placeholderView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
