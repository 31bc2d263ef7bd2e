/*
 * Binds a bottom menu with a FrameLayout used as the action button, a count text view and two
 * image views, iconView and taxiView. As in ItemClientDataBinding, the root is the public field
 * root, and getRoot returns that same field.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TripDetailsBottomMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout actionButton;
    public final MaterialTextView countView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView taxiView;
    public TripDetailsBottomMenuBinding(ConstraintLayout rootView, FrameLayout actionButton, MaterialTextView countView, AppCompatImageView iconView, AppCompatImageView taxiView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.countView = countView;
        this.iconView = iconView;
        this.taxiView = taxiView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
