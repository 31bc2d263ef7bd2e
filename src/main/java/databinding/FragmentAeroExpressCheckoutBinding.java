/*
 * Binds the aero express checkout layout. bind looks up each required child of a FrameLayout root
 * by id, turns four included layouts into their own bindings, and passes everything to the private
 * constructor, which is the only way to build the object. Fifteen children are required, and if
 * any lookup returns null, bind throws NullPointerException naming that view's resource. A layout
 * change that drops or renames an id therefore fails on the first bind rather than later. The
 * fields are public and final, and getRoot returns the root that bind cast.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding2.DateRangeBinding;
import app.binding2.IncludePassengersBinding;
import app.binding2.TripCompanyAnalyticsBinding;
import bindings.TripDigestBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentAeroExpressCheckoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TripDigestBinding tripDigestCardView;
    public final TripCompanyAnalyticsBinding analyticsCardView;
    public final BookingProgressView bookingProgressView;
    public final ProgressView progressView;
    public final IncludePassengersBinding variantPassengersContainer;
    public final MaterialTextView tvTitleDate;
    public final MaterialTextView tripDetails;
    public final MaterialTextView tvFare;
    public final MaterialTextView tvDescription;
    public final MaterialTextView variantCostView;
    public final DateRangeBinding datesCardView;
    public final PreApprovalView preapprovalView;
    public final Toolbar toolbar;
    public final FrameLayout variantCostContainer;
    public final CustomMaterialButton variantBookButton;
    /**
     * Private, so bind is the only way to create the binding, and every instance has passed all
     * fifteen lookups.
     */
    private FragmentAeroExpressCheckoutBinding(FrameLayout rootView, TripDigestBinding tripDigestCardView, TripCompanyAnalyticsBinding analyticsCardView, BookingProgressView bookingProgressView, ProgressView progressView, IncludePassengersBinding variantPassengersContainer, MaterialTextView tvTitleDate, MaterialTextView tripDetails, MaterialTextView tvFare, MaterialTextView tvDescription, MaterialTextView variantCostView, DateRangeBinding datesCardView, PreApprovalView preapprovalView, Toolbar toolbar, FrameLayout variantCostContainer, CustomMaterialButton variantBookButton) {
        this.rootView = rootView;
        this.tripDigestCardView = tripDigestCardView;
        this.analyticsCardView = analyticsCardView;
        this.bookingProgressView = bookingProgressView;
        this.progressView = progressView;
        this.variantPassengersContainer = variantPassengersContainer;
        this.tvTitleDate = tvTitleDate;
        this.tripDetails = tripDetails;
        this.tvFare = tvFare;
        this.tvDescription = tvDescription;
        this.variantCostView = variantCostView;
        this.datesCardView = datesCardView;
        this.preapprovalView = preapprovalView;
        this.toolbar = toolbar;
        this.variantCostContainer = variantCostContainer;
        this.variantBookButton = variantBookButton;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run in field order and stop at the first miss; nothing is cached, so each call
     * searches the view tree again.
     */
    public static FragmentAeroExpressCheckoutBinding bind(View rootView) {
        // Set to each id just before its lookup, so when the block is left early it still holds
        // the id that was not found.
        int id;
        // A labeled block: every failed lookup breaks out to the throw below, and only a full pass
        // reaches the return inside it.
        missingId: {
            id = R.id.tripDigestCardView;
            // An included layout is first found as a plain View root and then wrapped by that
            // layout's own bind. A missing include root is reported here under its include id.
            View tripDigestCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (tripDigestCardViewRoot == null) break missingId;
            TripDigestBinding tripDigestCardView = TripDigestBinding.bind(tripDigestCardViewRoot);
            id = R.id.analyticsCardView;
            View analyticsCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (analyticsCardViewRoot == null) break missingId;
            TripCompanyAnalyticsBinding analyticsCardView = TripCompanyAnalyticsBinding.bind(analyticsCardViewRoot);
            id = R.id.bookingProgressView;
            // The generic lookup casts to the field's type, so a view with the right id but a
            // different class throws ClassCastException instead of the missing-view error.
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.variantPassengersContainer;
            View variantPassengersContainerRoot = ViewBindings.findChildViewById(rootView, id);
            if (variantPassengersContainerRoot == null) break missingId;
            IncludePassengersBinding variantPassengersContainer = IncludePassengersBinding.bind(variantPassengersContainerRoot);
            id = R.id.tvTitleDate;
            MaterialTextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDate == null) break missingId;
            id = R.id.tripDetails;
            MaterialTextView tripDetails = ViewBindings.findChildViewById(rootView, id);
            if (tripDetails == null) break missingId;
            id = R.id.tvFare;
            MaterialTextView tvFare = ViewBindings.findChildViewById(rootView, id);
            if (tvFare == null) break missingId;
            id = R.id.tvDescription;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;
            id = R.id.variantCostView;
            MaterialTextView variantCostView = ViewBindings.findChildViewById(rootView, id);
            if (variantCostView == null) break missingId;
            id = R.id.datesCardView;
            View datesCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (datesCardViewRoot == null) break missingId;
            DateRangeBinding datesCardView = DateRangeBinding.bind(datesCardViewRoot);
            id = R.id.preapprovalView;
            PreApprovalView preapprovalView = ViewBindings.findChildViewById(rootView, id);
            if (preapprovalView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.variantCostContainer;
            FrameLayout variantCostContainer = ViewBindings.findChildViewById(rootView, id);
            if (variantCostContainer == null) break missingId;
            id = R.id.variantBookButton;
            CustomMaterialButton variantBookButton = ViewBindings.findChildViewById(rootView, id);
            if (variantBookButton == null) break missingId;
            // The root itself is cast to FrameLayout, so bind needs a FrameLayout root or it
            // throws ClassCastException after all lookups succeed.
            return new FragmentAeroExpressCheckoutBinding((FrameLayout) rootView, tripDigestCardView, analyticsCardView, bookingProgressView, progressView, variantPassengersContainer, tvTitleDate, tripDetails, tvFare, tvDescription, variantCostView, datesCardView, preapprovalView, toolbar, variantCostContainer, variantBookButton);
        }
        // Example: if the layout has no toolbar, the lookups up to preapprovalView succeed and id
        // holds R.id.toolbar at the break. The message then ends with the toolbar's full resource
        // name in package:type/entry form. When several views are missing, only the first one in
        // lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
