/*
 * Holds the views of a layout rooted in a ConstraintLayout: two CustomMaterialButton fields, a
 * ProgressView, a Toolbar and a nested DocumentFormBinding. The constructor stores its arguments
 * without checks, and getRoot returns the root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentProfileDocumentEditBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialButton btnDelete;
    public final CustomMaterialButton btnSuccess;
    public final DocumentFormBinding containerEditor;
    /** The latin name inputs live in the document form. */
    public final DocumentFormBinding latinNameLayout;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public FragmentProfileDocumentEditBinding(ConstraintLayout rootView, CustomMaterialButton btnDelete, CustomMaterialButton btnSuccess, DocumentFormBinding containerEditor, ProgressView progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSuccess = btnSuccess;
        this.containerEditor = containerEditor;
        // latinNameLayout has no constructor argument of its own. It is the same
        // DocumentFormBinding object as containerEditor, so both fields reach identical views, and
        // since both are final they cannot diverge.
        this.latinNameLayout = containerEditor;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
