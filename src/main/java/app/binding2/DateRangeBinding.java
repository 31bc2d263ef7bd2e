/*
 * Binds a date-range layout: a ConstraintLayout root that holds two CustomMaterialTextView dates
 * and a label. bind finds the children by ID and builds the binding. The constructor stores each
 * date view twice, once under a positional name and once under a check-in or check-out name, so
 * code using either name reaches the same widget.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DateRangeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomMaterialTextView firstDateView;
    public final CustomMaterialTextView secondDateView;
    /** The two dates under the names the hotel checkout uses. */
    public final CustomMaterialTextView checkInTextView;
    public final CustomMaterialTextView checkOutTextView;

    public DateRangeBinding(
            ConstraintLayout root,
            CustomMaterialTextView firstDateView,
            CustomMaterialTextView secondDateView
    ) {
        this.root = root;
        this.firstDateView = firstDateView;
        this.secondDateView = secondDateView;
        // These are aliases, not copies: setting text through checkInTextView changes what
        // firstDateView shows, because both fields reference one view object.
        this.checkInTextView = firstDateView;
        this.checkOutTextView = secondDateView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Checks firstDateView, labelView and secondDateView in that order. The first null leaves id
     * on that view, and its resource name goes into the exception message. The label must exist
     * for bind to succeed.
     */
    public static DateRangeBinding bind(View root) {
        int id = R.id.firstDateView;
        CustomMaterialTextView firstDate = ViewBindings.findChildViewById(root, R.id.firstDateView);
        if (firstDate != null) {
            id = R.id.labelView;
            MaterialTextView label = ViewBindings.findChildViewById(root, R.id.labelView);
            if (label != null) {
                id = R.id.secondDateView;
                CustomMaterialTextView secondDate = ViewBindings.findChildViewById(root, R.id.secondDateView);
                if (secondDate != null) {
                    return new DateRangeBinding((ConstraintLayout) root, firstDate, secondDate);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
