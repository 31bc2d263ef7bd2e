/*
 * Turns the inflated bus layout into a FragmentAdditionalBusBinding, acting as the function the
 * fragment's binding delegate calls with the root view. invoke looks up six children in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Only when all six are found does it build the binding from the root and four of them.
 */
package ru.cybenia.app.ui.fragment.variant.additional.bus;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.binding2.FragmentAdditionalBusBinding;

import ru.cybenia.app.R;

public final class AdditionalServiceBusViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final AdditionalServiceBusViewBinder INSTANCE = new AdditionalServiceBusViewBinder();

    public AdditionalServiceBusViewBinder() {
        // Registers this object as a reference to the one-argument bind method of
        // FragmentAdditionalBusBinding; the signature string is only descriptive metadata for that
        // reference.
        super(1, FragmentAdditionalBusBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalBusBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here, before any lookup.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.serviceAddDateView;
        MaterialTextView dateView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddDateView);
        if (dateView != null) {
            missingId = R.id.serviceAddPointArrivalTransferView;
            MaterialTextView arrivalView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddPointArrivalTransferView);
            if (arrivalView != null) {
                missingId = R.id.serviceAddPointAviaSeparator;
                // The separator, like the container below, is only checked for presence; the
                // binding keeps neither.
                if (ViewBindings.findChildViewById(view, R.id.serviceAddPointAviaSeparator) != null) {
                    missingId = R.id.serviceAddPointDepartureTransferView;
                    MaterialTextView departureView = (MaterialTextView) ViewBindings.findChildViewById(view,
                            R.id.serviceAddPointDepartureTransferView);
                    if (departureView != null) {
                        missingId = R.id.serviceAddPointReverseTransferButton;
                        AppCompatImageButton reverseButton = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                                R.id.serviceAddPointReverseTransferButton);
                        if (reverseButton != null) {
                            missingId = R.id.serviceAddPointsBusContainer;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.serviceAddPointsBusContainer) != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException instead of the missing-view error.
                                return new FragmentAdditionalBusBinding((ConstraintLayout) view, dateView, arrivalView,
                                        departureView, reverseButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the arrival view is absent, missingId still holds its id here, and
        // the message ends with that view's full resource name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
