/*
 * Binds a seat card under a MaterialCardView: four text views, a CustomMaterialCheckBox and an
 * alleVo indicator image. Each view comes in through the constructor and is stored in a final
 * field; getRoot() returns the card.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialCheckBox;

public final class TrainSeatItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView costView;
    public final MaterialTextView genderView;
    public final MaterialTextView numberView;
    public final MaterialTextView positionView;
    /**
     * The one input control in this binding; it keeps its own checked state, which this class
     * neither reads nor sets.
     */
    public final CustomMaterialCheckBox selectedCheckbox;
    public final AppCompatImageView alleVoIndicatorView;
    public TrainSeatItemBinding(MaterialCardView rootView, MaterialTextView costView, MaterialTextView genderView, MaterialTextView numberView, MaterialTextView positionView, CustomMaterialCheckBox selectedCheckbox, AppCompatImageView alleVoIndicatorView) {
        this.rootView = rootView;
        this.costView = costView;
        this.genderView = genderView;
        this.numberView = numberView;
        this.positionView = positionView;
        this.selectedCheckbox = selectedCheckbox;
        this.alleVoIndicatorView = alleVoIndicatorView;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
