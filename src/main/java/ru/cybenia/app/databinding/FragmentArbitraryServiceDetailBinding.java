/*
 * Holds typed references to a service detail screen with a FrameLayout root and ten children: fare
 * description, title, dates, two status views, an action-button row, two progress views, a toolbar
 * and a passenger list. bind looks the children up one by one, leaves through a labeled break at
 * the first one missing, and throws NullPointerException naming it. Only when all ten are found
 * does it call the private constructor. Callers reach the views through the public final fields
 * and the root through getRoot.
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

public final class FragmentArbitraryServiceDetailBinding implements ViewBinding {
    /**
     * The FrameLayout root passed to bind; getRoot returns it.
     */
    private final FrameLayout rootView;
    public final MaterialTextView tvFareDescription;
    public final MaterialTextView serviceTitle;
    public final MaterialTextView serviceDatesView;
    public final MaterialTextView serviceStatus;
    public final MaterialTextView serviceStatusName;
    /**
     * Fully qualified because LinearLayout is not imported in this file.
     */
    public final android.widget.LinearLayout serviceActionButtons;
    public final BookingProgressView bookingProgressView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerViewPassengers;
    /**
     * Private and non-validating: it relies on bind having already rejected any null child.
     */
    private FragmentArbitraryServiceDetailBinding(FrameLayout rootView, MaterialTextView tvFareDescription, MaterialTextView serviceTitle, MaterialTextView serviceDatesView, MaterialTextView serviceStatus, MaterialTextView serviceStatusName, android.widget.LinearLayout serviceActionButtons, BookingProgressView bookingProgressView, ProgressView progressView, Toolbar toolbar, RecyclerView recyclerViewPassengers) {
        this.rootView = rootView;
        this.tvFareDescription = tvFareDescription;
        this.serviceTitle = serviceTitle;
        this.serviceDatesView = serviceDatesView;
        this.serviceStatus = serviceStatus;
        this.serviceStatusName = serviceStatusName;
        this.serviceActionButtons = serviceActionButtons;
        this.bookingProgressView = bookingProgressView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.recyclerViewPassengers = recyclerViewPassengers;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The lookup order here is tvFareDescription first and recyclerViewPassengers last, and it
     * decides which id is reported when several are absent. Each assignment to id comes before its
     * lookup, so a break leaves id naming the view that failed.
     */
    public static FragmentArbitraryServiceDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvFareDescription;
            MaterialTextView tvFareDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFareDescription == null) break missingId;
            id = R.id.serviceTitle;
            MaterialTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitle == null) break missingId;
            id = R.id.serviceDatesView;
            MaterialTextView serviceDatesView = ViewBindings.findChildViewById(rootView, id);
            if (serviceDatesView == null) break missingId;
            id = R.id.serviceStatus;
            MaterialTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatus == null) break missingId;
            id = R.id.serviceStatusName;
            MaterialTextView serviceStatusName = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatusName == null) break missingId;
            id = R.id.serviceActionButtons;
            android.widget.LinearLayout serviceActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (serviceActionButtons == null) break missingId;
            id = R.id.bookingProgressView;
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.recyclerViewPassengers;
            RecyclerView recyclerViewPassengers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPassengers == null) break missingId;
            // Only reached when every lookup succeeded; casting the root throws ClassCastException
            // if it is not a FrameLayout.
            return new FragmentArbitraryServiceDetailBinding((FrameLayout) rootView, tvFareDescription, serviceTitle, serviceDatesView, serviceStatus, serviceStatusName, serviceActionButtons, bookingProgressView, progressView, toolbar, recyclerViewPassengers);
        }
        // Resolves the failed id to its resource name so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
