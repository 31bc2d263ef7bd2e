/*
 * Binds a trip detail layout rooted in a FrameLayout. bind looks up thirteen required children by
 * id, status texts first and the toolbar last, and the private constructor stores them with the
 * root in public final fields. Callers read and fill these views directly, and getRoot returns the
 * root. If any child is missing, bind throws for the first one in lookup order and no binding is
 * built.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTripCyronorDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Eight fields share the MaterialTextView type, so only the ids in bind and the argument
     * positions in the constructor call keep them apart.
     */
    public final MaterialTextView serviceStatus;
    public final MaterialTextView tvBookingStatus;
    /**
     * Bound by id as a container only; nothing inside it is looked up by this class.
     */
    public final android.widget.LinearLayout serviceActionButtons;
    public final ProgressView progressView;
    public final BookingProgressView bookingProgressView;
    public final MaterialTextView tvFareTitle;
    public final MaterialTextView tvFareDescription;
    public final MaterialTextView serviceDatesView;
    public final MaterialTextView tripDate;
    public final MaterialTextView serviceTime;
    public final RecyclerView recyclerViewPassengers;
    public final MaterialTextView serviceApprovalStatus;
    public final Toolbar toolbar;
    /**
     * Each parameter is copied into the field of the same name; the constructor adds no checks and
     * relies on bind to supply non-null views.
     */
    private FragmentTripCyronorDetailBinding(FrameLayout rootView, MaterialTextView serviceStatus, MaterialTextView tvBookingStatus, android.widget.LinearLayout serviceActionButtons, ProgressView progressView, BookingProgressView bookingProgressView, MaterialTextView tvFareTitle, MaterialTextView tvFareDescription, MaterialTextView serviceDatesView, MaterialTextView tripDate, MaterialTextView serviceTime, RecyclerView recyclerViewPassengers, MaterialTextView serviceApprovalStatus, Toolbar toolbar) {
        this.rootView = rootView;
        this.serviceStatus = serviceStatus;
        this.tvBookingStatus = tvBookingStatus;
        this.serviceActionButtons = serviceActionButtons;
        this.progressView = progressView;
        this.bookingProgressView = bookingProgressView;
        this.tvFareTitle = tvFareTitle;
        this.tvFareDescription = tvFareDescription;
        this.serviceDatesView = serviceDatesView;
        this.tripDate = tripDate;
        this.serviceTime = serviceTime;
        this.recyclerViewPassengers = recyclerViewPassengers;
        this.serviceApprovalStatus = serviceApprovalStatus;
        this.toolbar = toolbar;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The toolbar is looked up last here, so a layout missing both it and serviceStatus reports
     * serviceStatus.
     */
    public static FragmentTripCyronorDetailBinding bind(View rootView) {
        int id;
        // Every step sets id before calling findChildViewById, which returns null when the id is
        // not found among the views below rootView.
        missingId: {
            id = R.id.serviceStatus;
            MaterialTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatus == null) break missingId;
            id = R.id.tvBookingStatus;
            MaterialTextView tvBookingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingStatus == null) break missingId;
            id = R.id.serviceActionButtons;
            android.widget.LinearLayout serviceActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (serviceActionButtons == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.bookingProgressView;
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.tvFareTitle;
            MaterialTextView tvFareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFareTitle == null) break missingId;
            id = R.id.tvFareDescription;
            MaterialTextView tvFareDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFareDescription == null) break missingId;
            id = R.id.serviceDatesView;
            MaterialTextView serviceDatesView = ViewBindings.findChildViewById(rootView, id);
            if (serviceDatesView == null) break missingId;
            id = R.id.tripDate;
            MaterialTextView tripDate = ViewBindings.findChildViewById(rootView, id);
            // tripDate and serviceDatesView are separate text views and both are required, so a
            // layout that has only one of them still fails at the other.
            if (tripDate == null) break missingId;
            id = R.id.serviceTime;
            MaterialTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) break missingId;
            id = R.id.recyclerViewPassengers;
            RecyclerView recyclerViewPassengers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPassengers == null) break missingId;
            id = R.id.serviceApprovalStatus;
            MaterialTextView serviceApprovalStatus = ViewBindings.findChildViewById(rootView, id);
            if (serviceApprovalStatus == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // The cast to FrameLayout happens only after all thirteen lookups succeed, so a root
            // of another type throws ClassCastException rather than the missing-view exception.
            return new FragmentTripCyronorDetailBinding((FrameLayout) rootView, serviceStatus, tvBookingStatus, serviceActionButtons, progressView, bookingProgressView, tvFareTitle, tvFareDescription, serviceDatesView, tripDate, serviceTime, recyclerViewPassengers, serviceApprovalStatus, toolbar);
        }
        // Example: a layout with every view except serviceApprovalStatus passes eleven lookups,
        // breaks at the twelfth check, and the message names id/serviceApprovalStatus.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
