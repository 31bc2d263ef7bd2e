/*
 * Holds direct references to the views of one booking form so callers can use them without looking
 * views up each time. The references cover a root ConstraintLayout, text and input widgets,
 * several custom views, and four nested binding objects. The constructor stores each argument in
 * the public final field of the same name. It performs no lookup, check or setup, so a null or
 * mismatched view passed in is kept exactly as given. getRoot hands back root, the single view
 * that ViewBinding treats as the top of this layout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * Every field is public and final, so the set of views is fixed once the object is built. Callers
 * read the fields directly, and nothing in the class can swap a view later.
 */
public final class BookingFormBinding implements ViewBinding {

    /**
     * The top-level view that getRoot returns. contentLayout is a second ConstraintLayout and is
     * not the root.
     */
    public final ConstraintLayout root;
    /**
     * Kept as a binding object rather than a view, as are actionBlock, footerBlock and
     * summaryBlock, so the views inside are reached through that object's own fields.
     */
    public final TripCompanyAnalyticsBinding infoBlock;
    public final AppCompatTextView title;
    public final BookingProgressView bookingProgress;
    public final CustomMaterialTextView amountText;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayout listContainer;
    public final CustomMaterialTextView labelText;
    public final CustomMaterialTextView valueText;
    public final DateRangeBinding actionBlock;
    public final AppCompatTextView subtitleText;
    public final CustomMaterialTextView noteText;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final CustomMaterialTextView hintText;
    public final CustomMaterialTextView captionText;
    public final MaterialTextView statusText;
    public final PreApprovalView preApproval;
    public final AppCompatImageView closeIcon;
    public final MaterialTextView detailText;
    public final CustomEditText editField;
    public final ProgressView loadingView;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final CustomMaterialTextView priceText;
    public final CustomMaterialTextView subtotalText;
    public final Toolbar toolbar;
    public final CustomMaterialTextView dateText;
    public final CustomMaterialTextView timeText;
    public final CustomMaterialTextView totalText;
    public final FrameLayout container;
    public final FooterBlockBinding footerBlock;
    public final MaterialTextView infoText;
    public final CustomMaterialButton confirmButton;
    public final SummaryBlockBinding summaryBlock;

    /**
     * Parameters follow the field order exactly. Eleven are CustomMaterialTextView and four are
     * TextInputEditText, so swapping two arguments of the same type still compiles but wires, for
     * example, priceText to the view meant for totalText. Keep call sites in this order when
     * adding a view.
     */
    public BookingFormBinding(
            ConstraintLayout root,
            TripCompanyAnalyticsBinding infoBlock,
            AppCompatTextView title,
            BookingProgressView bookingProgress,
            CustomMaterialTextView amountText,
            AppCompatImageView iconImage,
            ConstraintLayout contentLayout,
            LinearLayout listContainer,
            CustomMaterialTextView labelText,
            CustomMaterialTextView valueText,
            DateRangeBinding actionBlock,
            AppCompatTextView subtitleText,
            CustomMaterialTextView noteText,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            CustomMaterialTextView hintText,
            CustomMaterialTextView captionText,
            MaterialTextView statusText,
            PreApprovalView preApproval,
            AppCompatImageView closeIcon,
            MaterialTextView detailText,
            CustomEditText editField,
            ProgressView loadingView,
            TextInputEditText nameInput,
            TextInputEditText phoneInput,
            CustomMaterialTextView priceText,
            CustomMaterialTextView subtotalText,
            Toolbar toolbar,
            CustomMaterialTextView dateText,
            CustomMaterialTextView timeText,
            CustomMaterialTextView totalText,
            FrameLayout container,
            FooterBlockBinding footerBlock,
            MaterialTextView infoText,
            CustomMaterialButton confirmButton,
            SummaryBlockBinding summaryBlock
    ) {
        // Plain one-to-one assignments with no null checks: a null argument stays null in its
        // field and fails only when a caller dereferences it.
        this.root = root;
        this.infoBlock = infoBlock;
        this.title = title;
        this.bookingProgress = bookingProgress;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionBlock = actionBlock;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.hintText = hintText;
        this.captionText = captionText;
        this.statusText = statusText;
        this.preApproval = preApproval;
        this.closeIcon = closeIcon;
        this.detailText = detailText;
        this.editField = editField;
        this.loadingView = loadingView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.priceText = priceText;
        this.subtotalText = subtotalText;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.totalText = totalText;
        this.container = container;
        this.footerBlock = footerBlock;
        this.infoText = infoText;
        this.confirmButton = confirmButton;
        this.summaryBlock = summaryBlock;
    }

    /**
     * Satisfies ViewBinding by exposing root. Code that needs the whole screen as one view uses
     * this value, not any of the child fields.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
