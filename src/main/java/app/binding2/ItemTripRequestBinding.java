/*
 * Holds a ConstraintLayout root with title, description and timer texts for a row.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTripRequestBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView descriptionView;
    public final MaterialTextView timerView;
    public final MaterialTextView titleView;
    /**
     * All three parameters are MaterialTextView in the order description, timer, title, with the
     * title last, so pass each by name.
     */
    public ItemTripRequestBinding(ConstraintLayout rootView, MaterialTextView descriptionView, MaterialTextView timerView, MaterialTextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.timerView = timerView;
        this.titleView = titleView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
