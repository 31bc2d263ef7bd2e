/*
 * Builds the view binding for the air-ticket add-on layout from an inflated root view. It is a
 * one-argument function object: invoke looks up every required child by ID in a fixed order, and
 * returns a FragmentAdditionalAviaBinding holding the root and the eleven widgets the screen uses.
 * Some IDs (the progress view, the two separators and three containers) are only checked for
 * presence and are not passed to the binding. If any lookup fails, the method throws with the
 * resource name of the first missing ID. The fragment hands the shared INSTANCE to its
 * view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.variant.additional.avia;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding2.FragmentAdditionalAviaBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

/**
 * Stateless function object, so one shared instance can serve every fragment that binds this
 * layout.
 */
public final class AdditionalServiceAviaBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AdditionalServiceAviaBindingFactory INSTANCE = new AdditionalServiceAviaBindingFactory();

    @Override
    public final Object invoke(Object p1) {
        // The argument is the inflated root of the fragment layout; the null check fails fast
        // before any lookup.
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "p0");

        // id always holds the ID currently being checked, so when a nested check fails control
        // drops out of every block with id naming exactly that view; for example, if the class
        // text view is found but the date separator is not, id ends as serviceAddDateAviaSeparator
        // and the error names that resource.
        int id = R.id.progressView;

        // ViewBindings.findChildViewById searches the root's descendants and returns null when no
        // view carries the ID; the result is only tested for presence here.
        if ((ProgressView) ViewBindings.findChildViewById(view, R.id.progressView) != null) {
            id = R.id.serviceAddClassAviaView;
            MaterialTextView classView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddClassAviaView);
            if (classView != null) {
                id = R.id.serviceAddDateAviaSeparator;
                if (ViewBindings.findChildViewById(view, R.id.serviceAddDateAviaSeparator) != null) {
                    id = R.id.serviceAddDateMainAviaView;
                    MaterialTextView dateMainView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddDateMainAviaView);
                    if (dateMainView != null) {
                        id = R.id.serviceAddDateReturnAddAviaView;
                        MaterialTextView dateReturnAddView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                R.id.serviceAddDateReturnAddAviaView);
                        if (dateReturnAddView != null) {
                            id = R.id.serviceAddDateReturnAviaContainer;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.serviceAddDateReturnAviaContainer) != null) {
                                id = R.id.serviceAddDateReturnAviaView;
                                MaterialTextView dateReturnView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                        R.id.serviceAddDateReturnAviaView);
                                if (dateReturnView != null) {
                                    id = R.id.serviceAddDatesAviaContainer;
                                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.serviceAddDatesAviaContainer) != null) {
                                        id = R.id.serviceAddPointArrivalAviaView;
                                        MaterialTextView arrivalView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                R.id.serviceAddPointArrivalAviaView);
                                        if (arrivalView != null) {
                                            id = R.id.serviceAddPointArrivalDescriptionAviaView;
                                            MaterialTextView arrivalDescriptionView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                    R.id.serviceAddPointArrivalDescriptionAviaView);
                                            if (arrivalDescriptionView != null) {
                                                id = R.id.serviceAddPointAviaSeparator;
                                                if (ViewBindings.findChildViewById(view, R.id.serviceAddPointAviaSeparator) != null) {
                                                    id = R.id.serviceAddPointDepartureAviaView;
                                                    MaterialTextView departureView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                            R.id.serviceAddPointDepartureAviaView);
                                                    if (departureView != null) {
                                                        id = R.id.serviceAddPointDepartureDescriptionAviaView;
                                                        MaterialTextView departureDescriptionView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                R.id.serviceAddPointDepartureDescriptionAviaView);
                                                        if (departureDescriptionView != null) {
                                                            id = R.id.serviceAddPointReverseAviaButton;
                                                            AppCompatImageButton reverseButton = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                                                                    R.id.serviceAddPointReverseAviaButton);
                                                            if (reverseButton != null) {
                                                                id = R.id.serviceAddPointsAviaContainer;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.serviceAddPointsAviaContainer) != null) {
                                                                    id = R.id.serviceAddReturnClearAviaButton;
                                                                    AppCompatImageButton clearReturnButton = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                                                                            R.id.serviceAddReturnClearAviaButton);
                                                                    if (clearReturnButton != null) {
                                                                        // Success path: the root is cast to
                                                                        // NestedScrollView, so the layout's top-level view
                                                                        // must be one, or this throws ClassCastException
                                                                        // instead of the missing-view error.
                                                                        return new FragmentAdditionalAviaBinding(
                                                                                (NestedScrollView) view,
                                                                                classView,
                                                                                dateMainView,
                                                                                dateReturnAddView,
                                                                                dateReturnView,
                                                                                arrivalView,
                                                                                arrivalDescriptionView,
                                                                                departureView,
                                                                                departureDescriptionView,
                                                                                reverseButton,
                                                                                clearReturnButton
                                                                        );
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
            }
        }
        // Only reached when a lookup returned null; getResourceName gives the full
        // "package:type/entry" name so the error shows which layout entry is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public AdditionalServiceAviaBindingFactory() {
        // Describes the wrapped function for Kotlin's function-reference machinery: arity 1, owner
        // class, the method name "bind" and its JVM signature, with no flags.
        super(1, FragmentAdditionalAviaBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalAviaBinding;", 0);
    }
}
