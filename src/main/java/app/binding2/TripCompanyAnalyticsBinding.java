/*
 * Binds an analytics card: a MaterialCardView root that contains a label, a ConstraintLayout
 * container and a RecyclerView list. bind casts the root, then finds each child by ID. It builds
 * the binding only when all three children exist; otherwise it throws with the missing view's
 * resource name.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TripCompanyAnalyticsBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialTextView labelView;
    public final ConstraintLayout container;
    public final RecyclerView tripCompanyAnalyticsListView;

    public TripCompanyAnalyticsBinding(
            MaterialCardView root,
            MaterialTextView labelView,
            ConstraintLayout container,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.labelView = labelView;
        this.container = container;
        this.tripCompanyAnalyticsListView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TripCompanyAnalyticsBinding bind(View root) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when every child is present.
        MaterialCardView card = (MaterialCardView) root;
        int id = R.id.analyticsLabelView;
        MaterialTextView labelView = ViewBindings.findChildViewById(root, R.id.analyticsLabelView);
        if (labelView != null) {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(root, R.id.container);
            if (container != null) {
                // id is reassigned before each lookup. If the container is found but the list is
                // not, id stays tripCompanyAnalyticsListView, and that name ends up in the
                // message.
                id = R.id.tripCompanyAnalyticsListView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.tripCompanyAnalyticsListView);
                if (recyclerView != null) {
                    return new TripCompanyAnalyticsBinding(card, labelView, container, recyclerView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
