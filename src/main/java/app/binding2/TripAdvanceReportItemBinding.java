/*
 * Builds a typed holder for a report row. inflate() creates the item_trip_advance_report layout
 * and passes it to bind(), which finds the title and subtitle by id and wraps them with the root.
 * The constructor is private, so these two static methods are the only ways to get an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripAdvanceReportItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView tvTitle;
    public final CustomMaterialTextView tvSubtitle;
    private TripAdvanceReportItemBinding(ConstraintLayout rootView, MaterialTextView tvTitle, CustomMaterialTextView tvSubtitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static TripAdvanceReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout parameters and the caller adds
        // the view itself.
        return bind(inflater.inflate(R.layout.item_trip_advance_report, parent, false));
    }
    public static TripAdvanceReportItemBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found. For
        // example, if tvTitle exists but tvSubtitle does not, the message names tvSubtitle.
        missingId: {
            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvSubtitle;
            CustomMaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new TripAdvanceReportItemBinding((ConstraintLayout) rootView, tvTitle, tvSubtitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
