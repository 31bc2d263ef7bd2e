/*
 * Builds the filter sheet's view binding from an inflated root view. Each required child is looked
 * up by id in turn. If any is absent, it throws with the name of the first missing id, and
 * otherwise it wraps the LinearLayout root, the apply button and the radio group.
 */
package ru.cybenia.app.ui.fragment.trips.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import databinding.FragmentFilterServiceBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomButton;

public final class FilterServiceViewBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * A single shared instance, passed to FragmentBindings.viewBinding by the fragment.
     */
    public static final FilterServiceViewBinder INSTANCE = new FilterServiceViewBinder();

    public FilterServiceViewBinder() {
        // Describes a one-argument reference to the binding class's bind method.
        super(1, FragmentFilterServiceBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentFilterServiceBottomSheetBinding;", 0);
    }

    @Override
    public final FragmentFilterServiceBottomSheetBinding invoke(final Object p1) {
        FragmentFilterServiceBottomSheetBinding binding = null;
        final View view = (View) p1;
        // id always holds the child currently being checked, so the error message names exactly
        // the one that failed.
        int id = R.id.bottomSheetTopView;
        final View viewById = ViewBindings.findChildViewById(view, R.id.bottomSheetTopView);
        // The top view is only checked for presence; the binding does not keep it.
        if (((AppCompatImageView) viewById) != null) {
            id = R.id.servicesFilterApplyButton;
            final View viewById2 = ViewBindings.findChildViewById(view, R.id.servicesFilterApplyButton);
            final CustomButton view2 = (CustomButton) viewById2;
            if (view2 != null) {
                id = R.id.servicesFilterGroup;
                final View viewById3 = ViewBindings.findChildViewById(view, R.id.servicesFilterGroup);
                final RadioGroup view3 = (RadioGroup) viewById3;
                if (view3 != null) {
                    // The root is cast to LinearLayout, so a layout with a different root type
                    // throws ClassCastException.
                    binding = new FragmentFilterServiceBottomSheetBinding((LinearLayout) view, view2, view3);
                }
            }
        }
        if (binding != null) {
            return binding;
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
