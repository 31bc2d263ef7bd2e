/*
 * Shows one header title in a list row. createBinding inflates the item_scrolling_header layout,
 * checks that four child views are present and wraps the root in a binding; bindView then writes
 * the stored title into the binding's text view. Every instance reports the same resource id as
 * its view type, so a row built for one header can be reused for any other header.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding2.ItemScrollingHeaderBinding;

import ru.cybenia.app.R;

public final class ScrollingHeaderItem extends AbstractBindingItem {

    public final String title;
    public final int type;

    public ScrollingHeaderItem(String title) {
        this.title = title;
        // The view type is a fixed resource id rather than per-instance data, so it is equal for
        // every header item.
        this.type = R.id.scrolling_header_item_id;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemScrollingHeaderBinding binding = (ItemScrollingHeaderBinding) viewBinding;

        super.bindView(binding, payloads);

        MaterialTextView materialTextView = binding.textView;
        materialTextView.setText(this.title);
    }

    /**
     * Lookups run in a fixed order, and the first absent id ends the method with a
     * NullPointerException whose message carries that id's resource name. The id variable is
     * reassigned before each lookup so that the message names the view that was missing.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_scrolling_header, parent, false);

        int id = R.id.guideEnd;
        Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(root, id);
        if (guideEnd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.guideStart;
        Guideline guideStart = (Guideline) ViewBindings.findChildViewById(root, id);
        if (guideStart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.selectorTitleSeparator;
        View selectorTitleSeparator = ViewBindings.findChildViewById(root, id);
        if (selectorTitleSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.selectorTitleView;
        MaterialTextView selectorTitleView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        // The root is cast to ConstraintLayout only after all four checks pass, so a layout with a
        // different root type throws ClassCastException here and not earlier.
        if (selectorTitleView != null) {
            return new ItemScrollingHeaderBinding((ConstraintLayout) root, selectorTitleView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
    }
}
