/*
 * Binds a ConstraintLayout row holding a time label, a city label, a clear image and a RangeBar
 * from the material range bar library. The constructor stores the four children and getRoot()
 * returns the layout.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.textview.MaterialTextView;

public final class TimeRangeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView timeView;
    /**
     * The only child here that is neither a Material nor an AppCompat widget.
     */
    public final RangeBar rangeBar;
    public final AppCompatImageView clearButton;
    public final MaterialTextView cityView;
    public TimeRangeBinding(ConstraintLayout rootView, MaterialTextView timeView, RangeBar rangeBar, AppCompatImageView clearButton, MaterialTextView cityView) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.rangeBar = rangeBar;
        this.clearButton = clearButton;
        this.cityView = cityView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
