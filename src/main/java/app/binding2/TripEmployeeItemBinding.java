/*
 * Binds an employee row under a ConstraintLayout: two FrameLayouts for actions, a primary and a
 * secondary icon, and text views for initials and name. The constructor stores all six children,
 * and getRoot() returns the row through its private field.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TripEmployeeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * actionButton and btnOrderActive are FrameLayouts rather than buttons, so any click listener
     * is set on the container itself.
     */
    public final FrameLayout actionButton;
    public final FrameLayout btnOrderActive;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivIconSecondary;
    public final MaterialTextView tvInitials;
    public final MaterialTextView tvName;
    public TripEmployeeItemBinding(ConstraintLayout rootView, FrameLayout actionButton, FrameLayout btnOrderActive, AppCompatImageView ivIcon, AppCompatImageView ivIconSecondary, MaterialTextView tvInitials, MaterialTextView tvName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.btnOrderActive = btnOrderActive;
        this.ivIcon = ivIcon;
        this.ivIconSecondary = ivIconSecondary;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
