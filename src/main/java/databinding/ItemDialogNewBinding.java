/*
 * Holds the views of a dialog list row. Five text views cover company, date, message, sender and
 * trip id, and two image views cover a type icon and a lock. A plain View serves as a waiting
 * overlay. The constructor stores all nine arguments in order, and getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDialogNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView dialogCompanyView;
    public final MaterialTextView dialogDateView;
    public final MaterialTextView dialogMessageView;
    public final MaterialTextView dialogSenderView;
    public final MaterialTextView dialogTripIdView;
    /**
     * This field is typed only as View, so without a cast callers can use only generic View calls
     * on it, such as visibility.
     */
    public final View dialogWaitingOverlay;
    public final AppCompatImageView ivDialogType;
    public final AppCompatImageView ivLock;
    public ItemDialogNewBinding(ConstraintLayout rootView, MaterialTextView dialogCompanyView, MaterialTextView dialogDateView, MaterialTextView dialogMessageView, MaterialTextView dialogSenderView, MaterialTextView dialogTripIdView, View dialogWaitingOverlay, AppCompatImageView ivDialogType, AppCompatImageView ivLock) {
        this.rootView = rootView;
        this.dialogCompanyView = dialogCompanyView;
        this.dialogDateView = dialogDateView;
        this.dialogMessageView = dialogMessageView;
        this.dialogSenderView = dialogSenderView;
        this.dialogTripIdView = dialogTripIdView;
        this.dialogWaitingOverlay = dialogWaitingOverlay;
        this.ivDialogType = ivDialogType;
        this.ivLock = ivLock;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
