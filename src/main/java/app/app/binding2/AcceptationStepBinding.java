/*
 * Keeps the views of an acceptation step layout, a layout container plus title and subtitle text
 * views, so callers fill them without looking up ids.
 */
package app.app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AcceptationStepBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final CustomMaterialTextView subtitle;
    public final CustomMaterialTextView title;
    /**
     * Takes views the caller has already found; nothing here checks them for null.
     */
    public AcceptationStepBinding(ConstraintLayout rootView, ConstraintLayout layout, CustomMaterialTextView subtitle, CustomMaterialTextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.subtitle = subtitle;
        this.title = title;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
