/*
 * Turns the inflated root view of the taxi ride-limit bottom sheet into a
 * FragmentTaxiRideLimitBottomSheetBinding. It is packaged as a one-argument Kotlin function object
 * so the fragment's view-binding delegate can call it with the view. The function checks each
 * required child id in a fixed order and keeps only the select button and the list in the binding.
 * If any child is absent, it throws with that child's resource name.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentTaxiRideLimitBottomSheetBinding;

import ru.cybenia.app.res.view.CustomMaterialButton;

/**
 * A function reference whose invoke takes a View and returns the binding. The arity 1 and the bind
 * signature given to the superclass describe that target to Kotlin's function-reference support.
 */
public final class TaxiRideLimitSelectorBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared, stateless instance; the ride-limit fragment hands this object to its binding
     * delegate.
     */
    public static final TaxiRideLimitSelectorBindingFunction INSTANCE = new TaxiRideLimitSelectorBindingFunction();

    public TaxiRideLimitSelectorBindingFunction() {
        super(1, FragmentTaxiRideLimitBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTaxiRideLimitBottomSheetBinding;", 0);
    }

    // Looks up every required child view; the id last tried names the missing one.
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Rejects a null view with Kotlin's parameter check before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is reassigned before each lookup, so when the chain falls through it still holds the
        // id that failed. For example, if btnSelect is absent, i equals R.id.btnSelect when the
        // error is built.
        int i = ru.cybenia.app.R.id.bottomSheetTopView;
        // Views whose lookups are only null-checked (top view, both containers, separator,
        // guidelines, title) must exist but are not stored in the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.bottomSheetTopView) != null) {
            i = ru.cybenia.app.R.id.btnSelect;
            CustomMaterialButton btnSelect = (CustomMaterialButton) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.btnSelect);
            if (btnSelect != null) {
                i = ru.cybenia.app.R.id.container;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.container) != null) {
                    i = ru.cybenia.app.R.id.containerProceed;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.containerProceed) != null) {
                        i = ru.cybenia.app.R.id.containerSeparator;
                        if (ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.containerSeparator) != null) {
                            i = ru.cybenia.app.R.id.guideEnd;
                            if ((Guideline) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.guideEnd) != null) {
                                i = ru.cybenia.app.R.id.guideStart;
                                if ((Guideline) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.guideStart) != null) {
                                    i = ru.cybenia.app.R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.recyclerView);
                                    if (recyclerView != null) {
                                        i = ru.cybenia.app.R.id.titleView;
                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.titleView) != null) {
                                            // The root is cast to RelativeLayout, so a layout with
                                            // a different root type fails with a
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            return new FragmentTaxiRideLimitBottomSheetBinding((RelativeLayout) view, btnSelect, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the failing id, and that name
        // ends the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
