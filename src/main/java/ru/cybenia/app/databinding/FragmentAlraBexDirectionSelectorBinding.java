/*
 * Holds typed references to a LinearLayout root and three of its children: a top image, a list and
 * an apply button. The static bind method looks up each child by id under an already inflated view
 * and passes the results straight to the private constructor. Callers then read the views through
 * the public final fields, and the root through getRoot.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cybenia.app.R;

/** Binding of fragment_alrabex_direction_selector: the VIP hall directions and the apply button. */
public final class FragmentAlraBexDirectionSelectorBinding implements ViewBinding {
    /**
     * The same view that was handed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView bottomSheetTopView;
    public final RecyclerView directionRecyclerView;
    public final MaterialButton selectorApplyButton;

    private FragmentAlraBexDirectionSelectorBinding(LinearLayout rootView, AppCompatImageView bottomSheetTopView, RecyclerView directionRecyclerView, MaterialButton selectorApplyButton) {
        this.rootView = rootView;
        this.bottomSheetTopView = bottomSheetTopView;
        this.directionRecyclerView = directionRecyclerView;
        this.selectorApplyButton = selectorApplyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if view is not a LinearLayout. findChildViewById returns null for
     * an id it cannot find, and nothing here checks for that, so the matching field is simply null
     * rather than bind failing.
     */
    public static FragmentAlraBexDirectionSelectorBinding bind(View view) {
        return new FragmentAlraBexDirectionSelectorBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.bottomSheetTopView),
                ViewBindings.findChildViewById(view, R.id.directionRecyclerView),
                ViewBindings.findChildViewById(view, R.id.selectorApplyButton));
    }
}
