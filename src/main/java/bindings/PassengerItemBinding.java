/*
 * Holds a passenger row's remove button, restriction icon, and initials and name texts under a
 * ConstraintLayout root. Every field is final and set once from the constructor's arguments, which
 * the caller has already looked up. getRoot returns the root typed as ConstraintLayout.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnRemove;
    public final AppCompatImageView ivAlleVoRestrictions;
    public final MaterialTextView tvInitials;
    public final MaterialTextView tvName;
    public PassengerItemBinding(ConstraintLayout rootView, AppCompatImageView btnRemove, AppCompatImageView ivAlleVoRestrictions, MaterialTextView tvInitials, MaterialTextView tvName) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.ivAlleVoRestrictions = ivAlleVoRestrictions;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
