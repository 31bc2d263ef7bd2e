/*
 * Inflates or binds a transfer service layout rooted in a FrameLayout. inflate creates the view
 * tree from the layout resource, optionally adds it to the parent and passes it to bind. bind then
 * looks up eleven required children by id in a fixed order, and the private constructor keeps them
 * in public final fields along with the root. A binding comes back only when every child exists;
 * the first missing one makes bind throw.
 */
package ru.cybenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

/** View binding of fragment_transfer_service. */
public final class FragmentTransferServiceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ru.cybenia.app.global.ui.view.Toolbar toolbar;
    /**
     * Six consecutive MaterialTextView fields start here and cannot be told apart by type, so each
     * is matched only by its id in bind and its position in the constructor call.
     */
    public final com.google.android.material.textview.MaterialTextView serviceStatusName;
    public final com.google.android.material.textview.MaterialTextView serviceTime;
    public final com.google.android.material.textview.MaterialTextView routeView;
    public final com.google.android.material.textview.MaterialTextView dateView;
    public final com.google.android.material.textview.MaterialTextView carView;
    public final com.google.android.material.textview.MaterialTextView providerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPassengers;
    /**
     * Only this container itself is bound, not anything inside it, yet bind still requires it to
     * exist.
     */
    public final android.widget.LinearLayout serviceActionButtons;
    public final ru.cybenia.app.global.ui.view.ProgressView progressView;
    public final ru.cybenia.app.global.ui.view.BookingProgressView bookingProgressView;
    private FragmentTransferServiceBinding(FrameLayout rootView, ru.cybenia.app.global.ui.view.Toolbar toolbar, com.google.android.material.textview.MaterialTextView serviceStatusName, com.google.android.material.textview.MaterialTextView serviceTime, com.google.android.material.textview.MaterialTextView routeView, com.google.android.material.textview.MaterialTextView dateView, com.google.android.material.textview.MaterialTextView carView, com.google.android.material.textview.MaterialTextView providerView, androidx.recyclerview.widget.RecyclerView recyclerViewPassengers, android.widget.LinearLayout serviceActionButtons, ru.cybenia.app.global.ui.view.ProgressView progressView, ru.cybenia.app.global.ui.view.BookingProgressView bookingProgressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.serviceStatusName = serviceStatusName;
        this.serviceTime = serviceTime;
        this.routeView = routeView;
        this.dateView = dateView;
        this.carView = carView;
        this.providerView = providerView;
        this.recyclerViewPassengers = recyclerViewPassengers;
        this.serviceActionButtons = serviceActionButtons;
        this.progressView = progressView;
        this.bookingProgressView = bookingProgressView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing attachToParent as true requires a non-null parent, since parent.addView is then
     * called on it.
     */
    public static FragmentTransferServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent without adding the root yet.
        View root = inflater.inflate(R.layout.fragment_transfer_service, parent, false);
        // Adding the view here, rather than through the inflater, keeps the inflated FrameLayout
        // as the binding's root whichever flag was given.
        if (attachToParent) parent.addView(root);
        // The inflated tree is checked by bind like any other root, so a layout missing one of the
        // eleven ids fails here.
        return bind(root);
    }

    public static FragmentTransferServiceBinding bind(View rootView) {
        int id;
        // Lookups follow the field order, toolbar first and bookingProgressView last; the first
        // null breaks out with id still set to that view's id.
        missingId: {
            id = R.id.toolbar;
            ru.cybenia.app.global.ui.view.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.serviceStatusName;
            com.google.android.material.textview.MaterialTextView serviceStatusName = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatusName == null) break missingId;
            id = R.id.serviceTime;
            com.google.android.material.textview.MaterialTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) break missingId;
            id = R.id.routeView;
            com.google.android.material.textview.MaterialTextView routeView = ViewBindings.findChildViewById(rootView, id);
            if (routeView == null) break missingId;
            id = R.id.dateView;
            com.google.android.material.textview.MaterialTextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) break missingId;
            id = R.id.carView;
            com.google.android.material.textview.MaterialTextView carView = ViewBindings.findChildViewById(rootView, id);
            if (carView == null) break missingId;
            id = R.id.providerView;
            com.google.android.material.textview.MaterialTextView providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) break missingId;
            id = R.id.recyclerViewPassengers;
            androidx.recyclerview.widget.RecyclerView recyclerViewPassengers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPassengers == null) break missingId;
            id = R.id.serviceActionButtons;
            android.widget.LinearLayout serviceActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (serviceActionButtons == null) break missingId;
            id = R.id.progressView;
            ru.cybenia.app.global.ui.view.ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.bookingProgressView;
            ru.cybenia.app.global.ui.view.BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            // Twelve arguments in the constructor's order; the six text views must stay in this
            // sequence to reach their matching fields.
            return new FragmentTransferServiceBinding((FrameLayout) rootView, toolbar, serviceStatusName, serviceTime, routeView, dateView, carView, providerView, recyclerViewPassengers, serviceActionButtons, progressView, bookingProgressView);
        }
        // Builds the same message as the other bindings, using + instead of concat; for a missing
        // carView the message ends in id/carView.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
