/*
 * Gives typed access to the fifteen child views of one passenger edit row, rooted at a
 * ConstraintLayout. Every view arrives through the constructor in parameter order and is kept in a
 * final field; getRoot() returns the row itself. The children split into three ConstraintLayout
 * groups (document, passenger, seat), two FrameLayout containers, five image views and five text
 * views.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerEditItemBinding implements ViewBinding {
    /**
     * Kept private, so the row is reached only through getRoot().
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout documentContainer;
    public final FrameLayout imageContainer;
    public final FrameLayout infoContainer;
    public final AppCompatImageView ivAddDocument;
    public final AppCompatImageView ivDocumentType;
    public final AppCompatImageView ivPassengerSpinner;
    public final AppCompatImageView ivSpinner;
    public final AppCompatImageView ivAlleVoRestrictions;
    public final ConstraintLayout passengerContainer;
    public final MaterialTextView passengerDocumentView;
    public final MaterialTextView passengerNameView;
    public final ConstraintLayout seatContainer;
    public final MaterialTextView tvInitials;
    public final MaterialTextView tvPrice;
    public final MaterialTextView tvSeatNumber;
    /**
     * Many of the sixteen parameters share a type, so swapped arguments still compile and bind the
     * wrong view; keep the argument order matching the field list.
     */
    public PassengerEditItemBinding(ConstraintLayout rootView, ConstraintLayout documentContainer, FrameLayout imageContainer, FrameLayout infoContainer, AppCompatImageView ivAddDocument, AppCompatImageView ivDocumentType, AppCompatImageView ivPassengerSpinner, AppCompatImageView ivSpinner, AppCompatImageView ivAlleVoRestrictions, ConstraintLayout passengerContainer, MaterialTextView passengerDocumentView, MaterialTextView passengerNameView, ConstraintLayout seatContainer, MaterialTextView tvInitials, MaterialTextView tvPrice, MaterialTextView tvSeatNumber) {
        this.rootView = rootView;
        this.documentContainer = documentContainer;
        this.imageContainer = imageContainer;
        this.infoContainer = infoContainer;
        this.ivAddDocument = ivAddDocument;
        this.ivDocumentType = ivDocumentType;
        this.ivPassengerSpinner = ivPassengerSpinner;
        this.ivSpinner = ivSpinner;
        this.ivAlleVoRestrictions = ivAlleVoRestrictions;
        this.passengerContainer = passengerContainer;
        this.passengerDocumentView = passengerDocumentView;
        this.passengerNameView = passengerNameView;
        this.seatContainer = seatContainer;
        this.tvInitials = tvInitials;
        this.tvPrice = tvPrice;
        this.tvSeatNumber = tvSeatNumber;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
