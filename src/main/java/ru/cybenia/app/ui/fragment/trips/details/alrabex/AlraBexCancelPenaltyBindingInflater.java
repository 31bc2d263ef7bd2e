/*
 * Turns an already inflated bottom-sheet root view into its view binding, acting as the
 * one-argument function that the fragment's view-binding delegate calls. invoke checks ten child
 * ids in a fixed order. Only when all ten resolve does it build the binding, from the root cast to
 * RelativeLayout plus the accept button and the penalty edit text. The other views are only
 * checked for presence, not kept. The fragment uses the shared INSTANCE.
 */
package ru.cybenia.app.ui.fragment.trips.details.alrabex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.jvm.functions.Function1;

import app.binding2.FragmentVipHallCancelPenaltyBottomSheetBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class AlraBexCancelPenaltyBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, since invoke reads nothing but its argument, so one instance can serve every
     * fragment.
     */
    public static final AlraBexCancelPenaltyBindingInflater INSTANCE = new AlraBexCancelPenaltyBindingInflater();

    public AlraBexCancelPenaltyBindingInflater() {
        // These values only describe the referenced bind(View) function for Kotlin reflection and
        // equality; the lookup behaviour lives entirely in invoke.
        super(1, FragmentVipHallCancelPenaltyBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAlraBexCancelPenaltyBottomSheetBinding;", 0);
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @Override
    public final Object invoke(Object o) {
        // The argument must be a View; any other type fails with ClassCastException before any
        // lookup happens.
        View view = (View) o;
        // id is updated before each lookup, so whichever check fails, it already holds the id of
        // the view that was not found.
        int id = ru.cybenia.app.R.id.acceptButton;
        // The button is kept in a local because the binding constructor needs it.
        CustomMaterialButton button = (CustomMaterialButton) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.acceptButton);
        if (button != null) {
            id = ru.cybenia.app.R.id.bottomSheetContentContainer;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.bottomSheetContentContainer) != null) {
                id = ru.cybenia.app.R.id.bottomSheetTopView;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.bottomSheetTopView) != null) {
                    id = ru.cybenia.app.R.id.containerAction;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.containerAction) != null) {
                        id = ru.cybenia.app.R.id.guideEnd;
                        if ((Guideline) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.guideEnd) != null) {
                            id = ru.cybenia.app.R.id.guideStart;
                            if ((Guideline) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.guideStart) != null) {
                                id = ru.cybenia.app.R.id.penaltyEditText;
                                // The edit text is the second child kept for the binding; every
                                // other lookup is a presence check only.
                                CustomMaterialTextInputEditText text = (CustomMaterialTextInputEditText) ViewBindings.findChildViewById(view,
                                        ru.cybenia.app.R.id.penaltyEditText);
                                if (text != null) {
                                    id = ru.cybenia.app.R.id.progressView;
                                    if ((FrameLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.progressView) != null) {
                                        id = ru.cybenia.app.R.id.separator;
                                        // The separator is checked as a plain View, so a view of
                                        // any type with this id passes.
                                        if (ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.separator) != null) {
                                            id = ru.cybenia.app.R.id.sheetTitleView;
                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.sheetTitleView)
                                                    != null) {
                                                // The root is cast to RelativeLayout, so a layout
                                                // with a different root type throws
                                                // ClassCastException here even after every child was
                                                // found.
                                                return new FragmentVipHallCancelPenaltyBottomSheetBinding((RelativeLayout) view, button, text);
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
        // Example: if guideStart is absent, the checks stop there with id set to guideStart, and
        // getResourceName gives its full package:type/name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view surfaces as an exception rather than a null return, so the caller never
        // receives a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
