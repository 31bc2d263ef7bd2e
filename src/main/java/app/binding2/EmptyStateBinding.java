/*
 * Holds an empty-state layout: title, subtitle, an action button and a content container, under a
 * ConstraintLayout root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    /**
     * content is a ConstraintLayout distinct from the root, so hiding it leaves the root visible,
     * while getRoot still returns the outer layout.
     */
    public final ConstraintLayout content;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public EmptyStateBinding(ConstraintLayout rootView, MaterialButton actionButton, ConstraintLayout content, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
