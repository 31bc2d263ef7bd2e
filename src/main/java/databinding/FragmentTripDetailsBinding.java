/*
 * Binds the views of a trip details screen by id and fails fast when one is absent. bind looks up
 * seven child views in a fixed order, keeping the current id in a variable. The first null breaks
 * out of a labeled block to a throw naming that id, and only when all seven are found does it call
 * the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTripDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BookingProgressView bookingProgressView;
    public final RecyclerView menuRecyclerView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public final FrameLayout tripAcceptationStatusContainer;
    /**
     * Looked up with R.id.tripAcceptationStatusView, so the field name differs from its layout id;
     * recyclerView likewise comes from R.id.tripServices.
     */
    public final AcceptationView acceptationView;
    public final RecyclerView recyclerView;
    public FragmentTripDetailsBinding(ConstraintLayout rootView, BookingProgressView bookingProgressView, RecyclerView menuRecyclerView, ProgressView progressView, Toolbar toolbar, FrameLayout tripAcceptationStatusContainer, AcceptationView acceptationView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bookingProgressView = bookingProgressView;
        this.menuRecyclerView = menuRecyclerView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.tripAcceptationStatusContainer = tripAcceptationStatusContainer;
        this.acceptationView = acceptationView;
        this.recyclerView = recyclerView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static FragmentTripDetailsBinding bind(View rootView) {
        int id;
        // Each break leaves id at the last value assigned, which is the id of the view just found
        // missing. For example, if menuRecyclerView is absent, id is R.id.menuRecyclerView when
        // the break runs, and the message names that resource.
        missingId: {
            id = R.id.bookingProgressView;
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.menuRecyclerView;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) break missingId;
            // This id uses an underscore, unlike the other ids here; bind succeeds only if the
            // layout declares progress_view.
            id = R.id.progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tripAcceptationStatusContainer;
            FrameLayout tripAcceptationStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (tripAcceptationStatusContainer == null) break missingId;
            id = R.id.tripAcceptationStatusView;
            AcceptationView acceptationView = ViewBindings.findChildViewById(rootView, id);
            if (acceptationView == null) break missingId;
            id = R.id.tripServices;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // Reached only when all seven lookups returned non-null. The root is cast to
            // ConstraintLayout, so any other root type throws ClassCastException here.
            return new FragmentTripDetailsBinding((ConstraintLayout) rootView, bookingProgressView, menuRecyclerView, progressView, toolbar, tripAcceptationStatusContainer, acceptationView, recyclerView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
