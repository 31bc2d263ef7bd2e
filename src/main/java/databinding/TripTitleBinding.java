/*
 * Keeps a trip title block under a ConstraintLayout root: a CustomMaterialTextView and a
 * CustomMaterialTextInputEditText, both for the trip name, plus a SpreadLineView. The constructor
 * stores them as given, and getRoot returns the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.SpreadLineView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SpreadLineView spreadLine;
    public final CustomMaterialTextInputEditText tripNameEditText;
    public final CustomMaterialTextView tripNameView;
    public TripTitleBinding(ConstraintLayout rootView, SpreadLineView spreadLine, CustomMaterialTextInputEditText tripNameEditText, CustomMaterialTextView tripNameView) {
        this.rootView = rootView;
        this.spreadLine = spreadLine;
        this.tripNameEditText = tripNameEditText;
        this.tripNameView = tripNameView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
