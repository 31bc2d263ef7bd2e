/*
 * Stores a ConstraintLayout root and a single AppCompatImageView exactly as given. getRoot returns
 * the root so an adapter or fragment can attach the row.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogAttachmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView dialogAttachmentView;
    public ItemDialogAttachmentBinding(ConstraintLayout rootView, AppCompatImageView dialogAttachmentView) {
        this.rootView = rootView;
        this.dialogAttachmentView = dialogAttachmentView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
