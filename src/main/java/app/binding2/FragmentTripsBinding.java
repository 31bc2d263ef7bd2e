/*
 * Keeps typed references to a ConstraintLayout root and thirteen named view fields from one
 * layout. These include image buttons, an edit field, two plain View fields, a search list, a
 * TabLayout, a Toolbar and a ViewPager2. The constructor takes twelve views after the root and
 * fills thirteen fields, because tripSearchText reuses the argument given for tripSearchView.
 * getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTripsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView clearSearch;
    public final AppCompatImageView clearSearchTrips;
    /**
     * primaryBg and primaryBgTitle are typed as plain View, so only View methods such as
     * visibility or background are available on them without a cast.
     */
    public final View primaryBg;
    public final View primaryBgTitle;
    public final AppCompatEditText search;
    public final LinearLayoutCompat searchListContainer;
    public final RecyclerView searchListView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tripSearchView;
    /** The collapsed search field's text: the same view as tripSearchView. */
    public final TextView tripSearchText;
    public final LinearLayout tripSearchViewContainer;
    public final ViewPager2 viewPager;
    /**
     * There is no tripSearchText parameter: callers pass exactly twelve views after the root.
     */
    public FragmentTripsBinding(ConstraintLayout rootView, AppCompatImageView clearSearch, AppCompatImageView clearSearchTrips, View primaryBg, View primaryBgTitle, AppCompatEditText search, LinearLayoutCompat searchListContainer, RecyclerView searchListView, TabLayout tabLayout, Toolbar toolbar, TextView tripSearchView, LinearLayout tripSearchViewContainer, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clearSearch = clearSearch;
        this.clearSearchTrips = clearSearchTrips;
        this.primaryBg = primaryBg;
        this.primaryBgTitle = primaryBgTitle;
        this.search = search;
        this.searchListContainer = searchListContainer;
        this.searchListView = searchListView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tripSearchView = tripSearchView;
        // Takes the same argument as the line above, and both fields are final, so they can never
        // point to different views.
        this.tripSearchText = tripSearchView;
        this.tripSearchViewContainer = tripSearchViewContainer;
        this.viewPager = viewPager;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
