/*
 * Turns the trips screen's root view into a FragmentTripsBinding by looking up each required child
 * by resource id in a fixed sequence and stopping at the first one that is absent. The singleton
 * INSTANCE is passed to BindingContext.viewBinding in TripsFragment as the binding function for
 * that fragment's view. One local id variable is shared by every step, so the single failure path
 * after the nested checks can report exactly which child was not found. A missing child stops the
 * whole binding, so the fragment never receives a partly filled binding.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

import app.binding2.FragmentTripsBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

/**
 * Binding function used by the fragment's view-binding delegate. It finds every required child by
 * id and builds a FragmentTripsBinding, or fails.
 */
public final class TripsBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance; invoke keeps no fields, so one object can serve every
     * TripsFragment.
     */
    public static final TripsBindingFactory INSTANCE = new TripsBindingFactory();

    public TripsBindingFactory() {
        // Describes this object as a one-argument function reference named bind on
        // FragmentTripsBinding, which is the metadata Kotlin keeps for reflection; invoke below
        // does the real lookup work and does not read these values.
        super(1, FragmentTripsBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripsBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument arrives untyped because of the Function1 interface, so it is cast to View
        // here; a non-View argument throws ClassCastException before the null check.
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is overwritten just before each lookup, so when any lookup yields null it still holds
        // that child's id. For example, if R.id.search is absent, the checks for appbarContainer
        // through primary_bg_title pass, i is then R.id.search, and the error names that id.
        int i = R.id.appbarContainer;
        Object value = ViewBindings.findChildViewById(view, i);
        // appbarContainer must be present for binding to succeed, but it is only checked here and
        // is never passed to the constructor below.
        if (((AppBarLayout) value) != null) {
            i = R.id.clear_search;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.clear_search_trips;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.primary_bg;
                    View view2 = ViewBindings.findChildViewById(view, i);
                    if (view2 != null) {
                        i = R.id.primary_bg_title;
                        View view3 = ViewBindings.findChildViewById(view, i);
                        if (view3 != null) {
                            i = R.id.search;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                            if (appCompatEditText != null) {
                                i = R.id.searchContainer;
                                // searchContainer is likewise required to exist but is not handed
                                // to the binding, unlike searchListContainer on the next step.
                                Object value2 = ViewBindings.findChildViewById(view, i);
                                if (((LinearLayoutCompat) value2) != null) {
                                    i = R.id.searchListContainer;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                    if (linearLayoutCompat != null) {
                                        i = R.id.searchListView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            i = R.id.tabLayout;
                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                            if (tabLayout != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                if (toolbar != null) {
                                                    i = R.id.tripSearchView;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = R.id.tripSearchViewContainer;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout != null) {
                                                            i = R.id.viewPager;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                            if (viewPager2 != null) {
                                                                // The root is cast to ConstraintLayout, so a
                                                                // different root type in the layout throws
                                                                // ClassCastException. The argument order must match
                                                                // FragmentTripsBinding's constructor.
                                                                return new FragmentTripsBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, view2, view3, appCompatEditText, linearLayoutCompat, recyclerView, tabLayout, toolbar, textView, linearLayout, viewPager2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failed id into
        // its full "package:type/entry" name, so the message is readable; it throws
        // Resources.NotFoundException instead if the id has no name.
        String resourceName = view.getResources().getResourceName(i);
        // The failure is a NullPointerException carrying the missing view's name, so a layout
        // lacking any listed child crashes on the first access to the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
