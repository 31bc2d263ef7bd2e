/*
 * Holds typed references to every view of a checkout screen rooted at a FrameLayout, so callers
 * reach each widget through a field instead of looking it up by id. The private constructor leaves
 * the static bind method as the only way to get an instance. bind searches the given root for
 * fifteen ids in a fixed order and hands four of the views it finds to their own bindings. It then
 * either returns a fully populated instance or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bindings.TripDigestBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentVariantAviaCheckoutBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts the incoming root to FrameLayout
     * before storing it here.
     */
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final NestedScrollView nestedScrollView;
    public final FrameLayout aviaVariantContainer;
    public final RecyclerView aviaVariantSegmentListView;
    public final RecyclerView aviaTariffsListView;
    public final MaterialTextView travelTitleView;
    public final MaterialTextView travelDateView;
    /**
     * This field and the next three are nested bindings rather than views. bind finds each
     * included layout's root view and passes it to that binding's own bind method.
     */
    public final TripDigestBinding tripDigestCardView;
    public final TripCompanyAnalyticsBinding analyticsCardView;
    public final DateRangeBinding datesCardView;
    public final IncludePassengersBinding variantPassengersContainer;
    public final PreApprovalView preapprovalView;
    public final CustomMaterialButton variantBookButton;
    public final BookingProgressView bookingProgressView;
    public final ProgressView progressView;
    /**
     * Reached only from bind, and only after every lookup has returned non-null; it stores each
     * reference unchanged.
     */
    private FragmentVariantAviaCheckoutBinding(FrameLayout rootView, Toolbar toolbar, NestedScrollView nestedScrollView, FrameLayout aviaVariantContainer, RecyclerView aviaVariantSegmentListView, RecyclerView aviaTariffsListView, MaterialTextView travelTitleView, MaterialTextView travelDateView, TripDigestBinding tripDigestCardView, TripCompanyAnalyticsBinding analyticsCardView, DateRangeBinding datesCardView, IncludePassengersBinding variantPassengersContainer, PreApprovalView preapprovalView, CustomMaterialButton variantBookButton, BookingProgressView bookingProgressView, ProgressView progressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.aviaVariantContainer = aviaVariantContainer;
        this.aviaVariantSegmentListView = aviaVariantSegmentListView;
        this.aviaTariffsListView = aviaTariffsListView;
        this.travelTitleView = travelTitleView;
        this.travelDateView = travelDateView;
        this.tripDigestCardView = tripDigestCardView;
        this.analyticsCardView = analyticsCardView;
        this.datesCardView = datesCardView;
        this.variantPassengersContainer = variantPassengersContainer;
        this.preapprovalView = preapprovalView;
        this.variantBookButton = variantBookButton;
        this.bookingProgressView = bookingProgressView;
        this.progressView = progressView;
    }
    /**
     * Narrows the interface's View return type to FrameLayout, so callers get the root without a
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentVariantAviaCheckoutBinding bind(View rootView) {
        // Declared outside the labeled block and reassigned before every lookup, so when a break
        // leaves the block it still holds the id that failed, and the throw below reports that id.
        int id;
        // Every null check breaks out of this label to the throw, and the block ends in a return,
        // so the throw runs only when a view is missing. For example, if the toolbar is found but
        // nestedScrollView is not, id was last set to the nestedScrollView id and the message
        // names that resource.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById returns null when no view below rootView carries the id. Lookups
            // run in field order, so only the first absent id is ever reported and later ids are
            // never searched.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) break missingId;
            id = R.id.aviaVariantContainer;
            FrameLayout aviaVariantContainer = ViewBindings.findChildViewById(rootView, id);
            if (aviaVariantContainer == null) break missingId;
            id = R.id.aviaVariantSegmentListView;
            RecyclerView aviaVariantSegmentListView = ViewBindings.findChildViewById(rootView, id);
            if (aviaVariantSegmentListView == null) break missingId;
            id = R.id.aviaTariffsListView;
            RecyclerView aviaTariffsListView = ViewBindings.findChildViewById(rootView, id);
            if (aviaTariffsListView == null) break missingId;
            id = R.id.travelTitleView;
            MaterialTextView travelTitleView = ViewBindings.findChildViewById(rootView, id);
            if (travelTitleView == null) break missingId;
            id = R.id.travelDateView;
            MaterialTextView travelDateView = ViewBindings.findChildViewById(rootView, id);
            if (travelDateView == null) break missingId;
            id = R.id.tripDigestCardView;
            // The include's root is null-checked before its nested bind is called, so a missing
            // include is reported under this screen's id.
            View tripDigestCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (tripDigestCardViewRoot == null) break missingId;
            TripDigestBinding tripDigestCardView = TripDigestBinding.bind(tripDigestCardViewRoot);
            id = R.id.analyticsCardView;
            View analyticsCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (analyticsCardViewRoot == null) break missingId;
            TripCompanyAnalyticsBinding analyticsCardView = TripCompanyAnalyticsBinding.bind(analyticsCardViewRoot);
            id = R.id.datesCardView;
            View datesCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (datesCardViewRoot == null) break missingId;
            DateRangeBinding datesCardView = DateRangeBinding.bind(datesCardViewRoot);
            id = R.id.variantPassengersContainer;
            View variantPassengersContainerRoot = ViewBindings.findChildViewById(rootView, id);
            if (variantPassengersContainerRoot == null) break missingId;
            // IncludePassengersBinding.bind can itself throw NullPointerException naming one of
            // its own ids when the include lacks a child it requires.
            IncludePassengersBinding variantPassengersContainer = IncludePassengersBinding.bind(variantPassengersContainerRoot);
            id = R.id.preapprovalView;
            PreApprovalView preapprovalView = ViewBindings.findChildViewById(rootView, id);
            if (preapprovalView == null) break missingId;
            id = R.id.variantBookButton;
            CustomMaterialButton variantBookButton = ViewBindings.findChildViewById(rootView, id);
            if (variantBookButton == null) break missingId;
            id = R.id.bookingProgressView;
            BookingProgressView bookingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (bookingProgressView == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            // The cast assumes the root passed in is a FrameLayout; any other root throws
            // ClassCastException here, even after all lookups succeeded.
            return new FragmentVariantAviaCheckoutBinding((FrameLayout) rootView, toolbar, nestedScrollView, aviaVariantContainer, aviaVariantSegmentListView, aviaTariffsListView, travelTitleView, travelDateView, tripDigestCardView, analyticsCardView, datesCardView, variantPassengersContainer, preapprovalView, variantBookButton, bookingProgressView, progressView);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
