/*
 * Binds a CoordinatorLayout-rooted layout that holds four ConstraintLayout sections, three
 * buttons, text input views, a card, an image and seven text views. The constructor stores each
 * argument in the public final field of the same name, and getRoot returns rootView. No view is
 * looked up, checked or configured here.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class PlaceholderItem implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final ConstraintLayout actionLayout;

    public final CustomMaterialButton actionButton;

    public final CustomMaterialTextInputEditText authEmail;

    public final MaterialTextView authEmailWrongMessage;

    public final ConstraintLayout bookingLayout;

    public final CustomMaterialButton bookingPrimaryButton;

    public final MaterialTextView bookingText;

    /**
     * The only MaterialCardView among the fields.
     */
    public final MaterialCardView cartTripCard;

    public final CustomMaterialButton continueEmailButton;

    public final TextInputLayout emailWrongContainer;

    public final CustomMaterialTextInputEditText enterEmail;

    public final ConstraintLayout enterMailLayout;

    public final ConstraintLayout flightLayout;

    public final MaterialTextView forgetPasswordText;

    public final TextInputLayout passwordWrongContainer;

    /**
     * Although its name ends in Container, this field is a CustomMaterialTextInputEditText, not a
     * TextInputLayout like emailWrongContainer and passwordWrongContainer, so treat it as an edit
     * field.
     */
    public final CustomMaterialTextInputEditText phoneWrongContainer;

    public final AppCompatImageView placeholderImage;

    public final MaterialTextView placeholderTitle;

    public final MaterialTextView textDistance;

    public final MaterialTextView textPlaceForFly;

    public final MaterialTextView textRegNational;

    /**
     * Parameter order differs from field order: bookingPrimaryButton comes fourth and
     * placeholderTitle seventh. With seven MaterialTextView, four ConstraintLayout, three
     * CustomMaterialButton and three CustomMaterialTextInputEditText parameters, a positional swap
     * still compiles, so callers must follow this exact sequence.
     */
    public PlaceholderItem(
            CoordinatorLayout rootView,
            ConstraintLayout actionLayout,
            CustomMaterialButton actionButton,
            CustomMaterialButton bookingPrimaryButton,
            ConstraintLayout bookingLayout,
            ConstraintLayout flightLayout,
            MaterialTextView placeholderTitle,
            CustomMaterialTextInputEditText authEmail,
            MaterialTextView authEmailWrongMessage,
            MaterialCardView cartTripCard,
            CustomMaterialButton continueEmailButton,
            TextInputLayout emailWrongContainer,
            CustomMaterialTextInputEditText enterEmail,
            ConstraintLayout enterMailLayout,
            MaterialTextView forgetPasswordText,
            TextInputLayout passwordWrongContainer,
            CustomMaterialTextInputEditText phoneWrongContainer,
            AppCompatImageView placeholderImage,
            MaterialTextView bookingText,
            MaterialTextView textDistance,
            MaterialTextView textRegNational,
            MaterialTextView textPlaceForFly
    ) {
        // Assignments follow the parameter order, one per field, with no null checks.
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.bookingPrimaryButton = bookingPrimaryButton;
        this.bookingLayout = bookingLayout;
        this.flightLayout = flightLayout;
        this.placeholderTitle = placeholderTitle;
        this.authEmail = authEmail;
        this.authEmailWrongMessage = authEmailWrongMessage;
        this.cartTripCard = cartTripCard;
        this.continueEmailButton = continueEmailButton;
        this.emailWrongContainer = emailWrongContainer;
        this.enterEmail = enterEmail;
        this.enterMailLayout = enterMailLayout;
        this.forgetPasswordText = forgetPasswordText;
        this.passwordWrongContainer = passwordWrongContainer;
        this.phoneWrongContainer = phoneWrongContainer;
        this.placeholderImage = placeholderImage;
        this.bookingText = bookingText;
        this.textDistance = textDistance;
        this.textRegNational = textRegNational;
        this.textPlaceForFly = textPlaceForFly;
    }

    /**
     * Returns rootView, the CoordinatorLayout. Sections such as actionLayout are separate fields
     * and are never returned here.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
