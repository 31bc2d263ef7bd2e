/*
 * Binds the views of a navigation screen whose root is a FrameLayout. bind looks up eight required
 * children by resource id in a fixed order and hands them, with the root, to the private
 * constructor, which only stores them in final fields. Callers then reach each view through the
 * public fields and reach the root through getRoot. If any lookup fails, bind stops at that view
 * and throws instead of returning a partly filled binding.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;

/**
 * Instances cannot change after construction, and they can only be created through bind because
 * the constructor is private.
 */
public final class FragmentNavigationNewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout navigationAdd;
    public final AppCompatImageView navigationImageView;
    public final MaterialTextView navigationSupportUnreadBadgeView;
    public final FrameLayout navigationDesktop;
    public final FrameLayout navigationTickets;
    public final FrameLayout navigationSupport;
    public final FrameLayout navigationMisc;
    public final FrameLayout fragmentContainer;
    private FragmentNavigationNewBinding(FrameLayout rootView, FrameLayout navigationAdd, AppCompatImageView navigationImageView, MaterialTextView navigationSupportUnreadBadgeView, FrameLayout navigationDesktop, FrameLayout navigationTickets, FrameLayout navigationSupport, FrameLayout navigationMisc, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.navigationAdd = navigationAdd;
        this.navigationImageView = navigationImageView;
        this.navigationSupportUnreadBadgeView = navigationSupportUnreadBadgeView;
        this.navigationDesktop = navigationDesktop;
        this.navigationTickets = navigationTickets;
        this.navigationSupport = navigationSupport;
        this.navigationMisc = navigationMisc;
        this.fragmentContainer = fragmentContainer;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentNavigationNewBinding bind(View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.navigationAdd;
            // findChildViewById searches the views below rootView rather than rootView itself, and
            // it yields null when no view with that id is found.
            FrameLayout navigationAdd = ViewBindings.findChildViewById(rootView, id);
            // Breaking out of the labelled block skips every later lookup and falls through to the
            // throw, so only the first missing id in this order is reported.
            if (navigationAdd == null) break missingId;
            id = R.id.navigationImageView;
            AppCompatImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
            if (navigationImageView == null) break missingId;
            id = R.id.navigationSupportUnreadBadgeView;
            MaterialTextView navigationSupportUnreadBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (navigationSupportUnreadBadgeView == null) break missingId;
            id = R.id.navigationDesktop;
            FrameLayout navigationDesktop = ViewBindings.findChildViewById(rootView, id);
            if (navigationDesktop == null) break missingId;
            id = R.id.navigationTickets;
            FrameLayout navigationTickets = ViewBindings.findChildViewById(rootView, id);
            if (navigationTickets == null) break missingId;
            id = R.id.navigationSupport;
            FrameLayout navigationSupport = ViewBindings.findChildViewById(rootView, id);
            if (navigationSupport == null) break missingId;
            id = R.id.navigationMisc;
            FrameLayout navigationMisc = ViewBindings.findChildViewById(rootView, id);
            if (navigationMisc == null) break missingId;
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;
            // The cast requires the root itself to be a FrameLayout; any other root type makes
            // this line throw ClassCastException even when all children were found.
            return new FragmentNavigationNewBinding((FrameLayout) rootView, navigationAdd, navigationImageView, navigationSupportUnreadBadgeView, navigationDesktop, navigationTickets, navigationSupport, navigationMisc, fragmentContainer);
        }
        // getResourceName turns the numeric id into its package:id/name form, so a missing
        // navigationMisc is reported with id/navigationMisc in the message rather than as a raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
