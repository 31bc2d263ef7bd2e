/*
 * Holds typed references to a service screen with a FrameLayout root and fifteen children:
 * toolbar, two progress views, an action-button row, an employee list, and text and image views
 * for name, airport, flight type, direction, time, reservation and status. bind looks up all
 * fifteen children in a fixed order and calls the private constructor only once every lookup has
 * succeeded. An instance therefore never carries a null child field. On the first id not found,
 * bind stops and throws NullPointerException naming that id.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentAlraBexServiceBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final ProgressView progressView;
    public final BookingProgressView bookingProgressView;
    /**
     * Written fully qualified because android.widget.LinearLayout is not among this file's
     * imports.
     */
    public final android.widget.LinearLayout serviceActionButtons;
    public final RecyclerView employeesRecycler;
    public final MaterialTextView nameView;
    public final MaterialTextView airportNameView;
    public final AppCompatImageView flightTypeAdditionalImageView;
    public final AppCompatImageView flightTypeImageView;
    public final MaterialTextView flightTypeView;
    public final MaterialTextView aviaDirectionView;
    public final AppCompatImageView aviaDirectionImageView;
    public final MaterialTextView serviceTime;
    public final MaterialTextView serviceReservationView;
    public final MaterialTextView serviceStatus;
    /**
     * Private, so bind is the only place an instance is made. It stores each argument as given, in
     * the same order that bind looks them up.
     */
    private FragmentAlraBexServiceBinding(FrameLayout rootView, Toolbar toolbar, ProgressView progressView, BookingProgressView bookingProgressView, android.widget.LinearLayout serviceActionButtons, RecyclerView employeesRecycler, MaterialTextView nameView, MaterialTextView airportNameView, AppCompatImageView flightTypeAdditionalImageView, AppCompatImageView flightTypeImageView, MaterialTextView flightTypeView, MaterialTextView aviaDirectionView, AppCompatImageView aviaDirectionImageView, MaterialTextView serviceTime, MaterialTextView serviceReservationView, MaterialTextView serviceStatus) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.bookingProgressView = bookingProgressView;
        this.serviceActionButtons = serviceActionButtons;
        this.employeesRecycler = employeesRecycler;
        this.nameView = nameView;
        this.airportNameView = airportNameView;
        this.flightTypeAdditionalImageView = flightTypeAdditionalImageView;
        this.flightTypeImageView = flightTypeImageView;
        this.flightTypeView = flightTypeView;
        this.aviaDirectionView = aviaDirectionView;
        this.aviaDirectionImageView = aviaDirectionImageView;
        this.serviceTime = serviceTime;
        this.serviceReservationView = serviceReservationView;
        this.serviceStatus = serviceStatus;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The labeled block lets any failed lookup jump straight to the single throw below. id is
     * reassigned before every lookup, so after a break it still holds the id that was not found.
     * Lookups run top to bottom: if both toolbar and serviceStatus are missing, only toolbar is
     * reported, because the search stops there.
     */
    public static FragmentAlraBexServiceBinding bind(View rootView) {
        // Declared outside the labeled block so the throw after it can still read the last id
        // tried.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.bookingProgressView;
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.serviceActionButtons;
            android.widget.LinearLayout serviceActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (serviceActionButtons == null) break missingId;
            id = R.id.employeesRecycler;
            RecyclerView employeesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (employeesRecycler == null) break missingId;
            id = R.id.nameView;
            MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) break missingId;
            id = R.id.airportNameView;
            MaterialTextView airportNameView = ViewBindings.findChildViewById(rootView, id);
            if (airportNameView == null) break missingId;
            id = R.id.flightTypeAdditionalImageView;
            AppCompatImageView flightTypeAdditionalImageView = ViewBindings.findChildViewById(rootView, id);
            if (flightTypeAdditionalImageView == null) break missingId;
            id = R.id.flightTypeImageView;
            AppCompatImageView flightTypeImageView = ViewBindings.findChildViewById(rootView, id);
            if (flightTypeImageView == null) break missingId;
            id = R.id.flightTypeView;
            MaterialTextView flightTypeView = ViewBindings.findChildViewById(rootView, id);
            if (flightTypeView == null) break missingId;
            id = R.id.aviaDirectionView;
            MaterialTextView aviaDirectionView = ViewBindings.findChildViewById(rootView, id);
            if (aviaDirectionView == null) break missingId;
            id = R.id.aviaDirectionImageView;
            AppCompatImageView aviaDirectionImageView = ViewBindings.findChildViewById(rootView, id);
            if (aviaDirectionImageView == null) break missingId;
            id = R.id.serviceTime;
            MaterialTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) break missingId;
            id = R.id.serviceReservationView;
            MaterialTextView serviceReservationView = ViewBindings.findChildViewById(rootView, id);
            if (serviceReservationView == null) break missingId;
            id = R.id.serviceStatus;
            MaterialTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatus == null) break missingId;
            // Reached only after all fifteen lookups returned non-null. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new FragmentAlraBexServiceBinding((FrameLayout) rootView, toolbar, progressView, bookingProgressView, serviceActionButtons, employeesRecycler, nameView, airportNameView, flightTypeAdditionalImageView, flightTypeImageView, flightTypeView, aviaDirectionView, aviaDirectionImageView, serviceTime, serviceReservationView, serviceStatus);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view was absent rather than showing a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
