/*
 * Builds the fare-selector bottom sheet binding from an inflated root view. invoke looks up the
 * top handle image, the button container, the select button and the list, in that order. Only the
 * root, the button and the list go into the FragmentSelectorCyronorFareBottomSheetBinding; the
 * other two views must exist but are not kept. The fragment passes the shared INSTANCE to its
 * view-binding delegate. Any null lookup ends in an exception naming the first missing id.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding2.FragmentSelectorCyronorFareBottomSheetBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class CyroNorFareViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Stateless, so one shared instance serves every fragment.
     */
    public static final CyroNorFareViewBinder INSTANCE = new CyroNorFareViewBinder();

    public CyroNorFareViewBinder() {
        // Describes this object as a one-argument function reference to the binding class's
        // bind(View) method.
        super(1, FragmentSelectorCyronorFareBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentSelectorCyronorFareBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View p1 = (View) o;
        // Tracks the id of the view being looked up so a missing one can be reported
        int id = R.id.bottomSheetTopView;
        AppCompatImageView bottomSheetTopView = (AppCompatImageView) ViewBindings.findChildViewById(p1, R.id.bottomSheetTopView);
        if (bottomSheetTopView != null) {
            id = R.id.btnContainer;
            FrameLayout btnContainer = (FrameLayout) ViewBindings.findChildViewById(p1, R.id.btnContainer);
            if (btnContainer != null) {
                id = R.id.btnSelectFare;
                CustomMaterialButton btnSelectFare = (CustomMaterialButton) ViewBindings.findChildViewById(p1, R.id.btnSelectFare);
                if (btnSelectFare != null) {
                    id = R.id.selectorListView;
                    RecyclerView selectorListView = (RecyclerView) ViewBindings.findChildViewById(p1, R.id.selectorListView);
                    if (selectorListView != null) {
                        // The root is cast to RelativeLayout; a different root type throws
                        // ClassCastException.
                        return new FragmentSelectorCyronorFareBottomSheetBinding((RelativeLayout) p1, btnSelectFare, selectorListView);
                    }
                }
            }
        }
        // Because later lookups are skipped after a failure, id holds the first missing view; for
        // example, a missing button container reports R.id.btnContainer.
        String resourceName = p1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
