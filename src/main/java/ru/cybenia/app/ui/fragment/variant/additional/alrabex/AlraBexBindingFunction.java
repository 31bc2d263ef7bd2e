/*
 * Turns the fragment's root view into a FragmentAdditionalVipHallBinding by finding its four
 * required child text views, and fails with an exception when any of them is absent. The single
 * INSTANCE is what the fragment hands to its binding delegate.
 */
package ru.cybenia.app.ui.fragment.variant.additional.alrabex;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import binding.FragmentAdditionalVipHallBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final AlraBexBindingFunction INSTANCE = new AlraBexBindingFunction();

    public AlraBexBindingFunction() {
        // Describes a one-argument reference to the binding class's bind method; invoke does the
        // lookup itself.
        super(1, FragmentAdditionalVipHallBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalVipHallBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is updated before each lookup, so on failure it holds the id of the first missing
        // view; lookups stop at that view.
        int i = R.id.serviceAddDateMainView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddDateMainView);
        if (materialTextView != null) {
            i = R.id.serviceAddPlaceView;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddPlaceView);
            if (materialTextView2 != null) {
                i = R.id.serviceAddRouteView;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddRouteView);
                if (materialTextView3 != null) {
                    i = R.id.servicePlaceCodeView;
                    CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.servicePlaceCodeView);
                    if (customMaterialTextView != null) {
                        // The root itself is cast to ConstraintLayout, so a layout with another
                        // root type fails here with a ClassCastException.
                        return new FragmentAdditionalVipHallBinding((ConstraintLayout) view, materialTextView, materialTextView2, materialTextView3, customMaterialTextView);
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "ru.cybenia.app:id/servicePlaceCodeView".
        String resourceName = view.getResources().getResourceName(i);
        // No partial binding is ever returned: any missing view ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
