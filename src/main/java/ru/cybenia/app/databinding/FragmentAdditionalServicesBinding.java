/*
 * View binding for a FrameLayout-rooted screen with a toolbar, two text views and a search button.
 * It also holds two RecyclerViews, a ViewPager2, a loading container with a shimmer layout, and a
 * booking progress view. bind resolves all eleven children before it builds the object, so a
 * caller gets either every field non-null or an exception. The fields are public finals that never
 * change after construction.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentAdditionalServicesBinding implements ViewBinding {
    /**
     * The root that the binding was built on, exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout otherServicesContainer;
    public final MaterialTextView serviceAddPassengerView;
    public final MaterialTextView serviceAddCompanyView;
    public final CustomMaterialButton btnSearch;
    public final RecyclerView serviceTypeRecyclerView;
    public final RecyclerView serviceAddPassengerListView;
    public final ViewPager2 viewPager;
    public final FrameLayout containerLoading;
    public final ShimmerFrameLayout shimmerLoadingContainer;
    public final BookingProgressView progressStateView;
    /**
     * The constructor is private, so instances come only from bind after every view has been
     * found.
     */
    private FragmentAdditionalServicesBinding(FrameLayout rootView, Toolbar toolbar, FrameLayout otherServicesContainer, MaterialTextView serviceAddPassengerView, MaterialTextView serviceAddCompanyView, CustomMaterialButton btnSearch, RecyclerView serviceTypeRecyclerView, RecyclerView serviceAddPassengerListView, ViewPager2 viewPager, FrameLayout containerLoading, ShimmerFrameLayout shimmerLoadingContainer, BookingProgressView progressStateView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.otherServicesContainer = otherServicesContainer;
        this.serviceAddPassengerView = serviceAddPassengerView;
        this.serviceAddCompanyView = serviceAddCompanyView;
        this.btnSearch = btnSearch;
        this.serviceTypeRecyclerView = serviceTypeRecyclerView;
        this.serviceAddPassengerListView = serviceAddPassengerListView;
        this.viewPager = viewPager;
        this.containerLoading = containerLoading;
        this.shimmerLoadingContainer = shimmerLoadingContainer;
        this.progressStateView = progressStateView;
    }
    /**
     * Returns the root view that was passed to bind, typed as FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentAdditionalServicesBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still set to the
        // id that failed. A full pass returns from inside the block, so the throw is reached only
        // on a miss.
        missingId: {
            // The order of these checks decides which view the message names. For example, with
            // toolbar and btnSearch both absent, the error names toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.otherServicesContainer;
            FrameLayout otherServicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherServicesContainer == null) break missingId;
            id = R.id.serviceAddPassengerView;
            MaterialTextView serviceAddPassengerView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddPassengerView == null) break missingId;
            id = R.id.serviceAddCompanyView;
            MaterialTextView serviceAddCompanyView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddCompanyView == null) break missingId;
            id = R.id.btnSearch;
            CustomMaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) break missingId;
            id = R.id.serviceTypeRecyclerView;
            RecyclerView serviceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeRecyclerView == null) break missingId;
            id = R.id.serviceAddPassengerListView;
            RecyclerView serviceAddPassengerListView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddPassengerListView == null) break missingId;
            id = R.id.viewPager;
            // The ViewPager2 is found like any other view, and its adapter is not set here.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            // containerLoading and shimmerLoadingContainer are each looked up from the root, so
            // both ids must resolve under it. Their nesting inside each other is not checked.
            id = R.id.containerLoading;
            FrameLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
            if (containerLoading == null) break missingId;
            id = R.id.shimmerLoadingContainer;
            ShimmerFrameLayout shimmerLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLoadingContainer == null) break missingId;
            id = R.id.progressStateView;
            BookingProgressView progressStateView = ViewBindings.findChildViewById(rootView, id);
            if (progressStateView == null) break missingId;
            // rootView is cast to FrameLayout only here, so a root of another type throws
            // ClassCastException after all eleven lookups succeed.
            return new FragmentAdditionalServicesBinding((FrameLayout) rootView, toolbar, otherServicesContainer, serviceAddPassengerView, serviceAddCompanyView, btnSearch, serviceTypeRecyclerView, serviceAddPassengerListView, viewPager, containerLoading, shimmerLoadingContainer, progressStateView);
        }
        // The message carries the missing id's resource name, in package:type/entry form, taken
        // from the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
