/*
 * Holds the views of a carriage card: five text views and an alleVo indicator image under a
 * MaterialCardView. The constructor assigns each view once to a final field. getRoot() returns the
 * card, and is the only way to reach it because its field is private.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TrainCarriageItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView classView;
    /**
     * A text view for the cost's label, kept apart from costView so the two can be set or hidden
     * independently.
     */
    public final MaterialTextView costLabelView;
    public final MaterialTextView costView;
    public final MaterialTextView numberView;
    public final MaterialTextView seatCountView;
    public final AppCompatImageView alleVoIndicator;
    public TrainCarriageItemBinding(MaterialCardView rootView, MaterialTextView classView, MaterialTextView costLabelView, MaterialTextView costView, MaterialTextView numberView, MaterialTextView seatCountView, AppCompatImageView alleVoIndicator) {
        this.rootView = rootView;
        this.classView = classView;
        this.costLabelView = costLabelView;
        this.costView = costView;
        this.numberView = numberView;
        this.seatCountView = seatCountView;
        this.alleVoIndicator = alleVoIndicator;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
