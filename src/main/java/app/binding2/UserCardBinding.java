/*
 * Binds an existing card view's children into typed fields, failing with a named error if any
 * expected child is missing. bind checks thirteen ids in a fixed order, nesting each lookup inside
 * the previous success, and builds the binding only when all of them are found. Five of the found
 * views are verified but not stored: a Barrier, three icons and a separator. The binding therefore
 * exposes just the card, the edit button, the flag image and six text views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

public final class UserCardBinding implements ViewBinding {

    public final MaterialCardView root;
    public final AppCompatImageView editButton;
    /**
     * The field is named ivFlag while the matching constructor parameter is flagImage; the
     * constructor maps one to the other.
     */
    public final AppCompatImageView ivFlag;
    public final MaterialTextView birthDateText;
    public final MaterialTextView emailText;
    public final MaterialTextView initialsText;
    public final MaterialTextView phoneText;
    public final MaterialTextView userNameText;
    public final MaterialTextView workText;

    /**
     * Six MaterialTextView parameters in a row mean a swapped argument still compiles. bind passes
     * them in field order.
     */
    public UserCardBinding(
            MaterialCardView root,
            AppCompatImageView editButton,
            AppCompatImageView flagImage,
            MaterialTextView birthDateText,
            MaterialTextView emailText,
            MaterialTextView initialsText,
            MaterialTextView phoneText,
            MaterialTextView userNameText,
            MaterialTextView workText
    ) {
        this.root = root;
        this.editButton = editButton;
        this.ivFlag = flagImage;
        this.birthDateText = birthDateText;
        this.emailText = emailText;
        this.initialsText = initialsText;
        this.phoneText = phoneText;
        this.userNameText = userNameText;
        this.workText = workText;
    }

    /**
     * Unlike ItemImageBinding.inflate, this takes an already inflated view and does not inflate
     * anything. view must be the card itself, because it is searched for children and then cast to
     * MaterialCardView.
     */
    public static UserCardBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still names that view. For
        // example, if tvEmail is absent, the chain stops right after tvBirthDate succeeds and the
        // error names tvEmail.
        int id;
        id = R.id.btnEditUser;
        AppCompatImageView editButton = ViewBindings.findChildViewById(view, id);
        if (editButton != null) {
            // The Barrier, ivEmail, ivPhone, ivWork and userSeparator lookups only confirm that
            // the views exist; their results are never passed to the constructor.
            id = R.id.imagesBarries;
            Barrier imagesBarriers = ViewBindings.findChildViewById(view, id);
            if (imagesBarriers != null) {
                id = R.id.ivEmail;
                AppCompatImageView emailIcon = ViewBindings.findChildViewById(view, id);
                if (emailIcon != null) {
                    id = R.id.ivFlag;
                    AppCompatImageView flagImage = ViewBindings.findChildViewById(view, id);
                    if (flagImage != null) {
                        id = R.id.ivPhone;
                        AppCompatImageView phoneIcon = ViewBindings.findChildViewById(view, id);
                        if (phoneIcon != null) {
                            id = R.id.ivWork;
                            AppCompatImageView workIcon = ViewBindings.findChildViewById(view, id);
                            if (workIcon != null) {
                                id = R.id.tvBirthDate;
                                MaterialTextView birthDateText = ViewBindings.findChildViewById(view, id);
                                if (birthDateText != null) {
                                    id = R.id.tvEmail;
                                    MaterialTextView emailText = ViewBindings.findChildViewById(view, id);
                                    if (emailText != null) {
                                        id = R.id.tvInitials;
                                        MaterialTextView initialsText = ViewBindings.findChildViewById(view, id);
                                        if (initialsText != null) {
                                            id = R.id.tvPhone;
                                            MaterialTextView phoneText = ViewBindings.findChildViewById(view, id);
                                            if (phoneText != null) {
                                                id = R.id.tvUserName;
                                                MaterialTextView userNameText = ViewBindings.findChildViewById(view, id);
                                                if (userNameText != null) {
                                                    id = R.id.tvWork;
                                                    MaterialTextView workText = ViewBindings.findChildViewById(view, id);
                                                    if (workText != null) {
                                                        id = R.id.userSeparator;
                                                        View separatorView = ViewBindings.findChildViewById(view, id);
                                                        if (separatorView != null) {
                                                            // Reached only when all thirteen lookups are
                                                            // non-null. The cast throws ClassCastException if
                                                            // view is not a MaterialCardView.
                                                            return new UserCardBinding(
                                                                    (MaterialCardView) view,
                                                                    editButton,
                                                                    flagImage,
                                                                    birthDateText,
                                                                    emailText,
                                                                    initialsText,
                                                                    phoneText,
                                                                    userNameText,
                                                                    workText
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the numeric id into its
        // resource name, and the NullPointerException carries that name so the missing view can be
        // identified from the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
