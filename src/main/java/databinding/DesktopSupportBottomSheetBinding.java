/*
 * Holds the views of a support contact bottom sheet, under a RelativeLayout root. It has an
 * avatar, a manager name, a close button, and phone and email rows that each have their own
 * container and button. The constructor only stores what it is given, and getRoot returns that
 * root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class DesktopSupportBottomSheetBinding implements ViewBinding {
    /**
     * This field is private, unlike the child views, so code outside the class reaches the root
     * only through getRoot.
     */
    private final RelativeLayout rootView;
    public final CustomMaterialButton closeButton;
    public final AppCompatImageButton emailButton;
    public final ConstraintLayout emailContainer;
    public final MaterialTextView emailView;
    public final AppCompatImageView avatarView;
    public final MaterialTextView managerNameView;
    public final AppCompatImageButton phoneButton;
    public final ConstraintLayout phoneContainer;
    public final MaterialTextView phoneView;
    /**
     * No lookup or null check happens here: a null argument is stored as it is and fails only when
     * a caller uses that field.
     */
    public DesktopSupportBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton closeButton, AppCompatImageButton emailButton, ConstraintLayout emailContainer, MaterialTextView emailView, AppCompatImageView avatarView, MaterialTextView managerNameView, AppCompatImageButton phoneButton, ConstraintLayout phoneContainer, MaterialTextView phoneView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.emailButton = emailButton;
        this.emailContainer = emailContainer;
        this.emailView = emailView;
        this.avatarView = avatarView;
        this.managerNameView = managerNameView;
        this.phoneButton = phoneButton;
        this.phoneContainer = phoneContainer;
        this.phoneView = phoneView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
