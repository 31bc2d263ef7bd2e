/*
 * Turns the transfer fragment's root view into a FragmentAdditionalTransferBinding, checking that
 * five child views exist and failing when one is absent. The single INSTANCE is the function the
 * fragment gives to its binding delegate.
 */
package ru.cybenia.app.ui.fragment.variant.additional.transfer;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import binding.FragmentAdditionalTransferBinding;

import ru.cybenia.app.R;

public final class TransferBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final TransferBindingFunction INSTANCE = new TransferBindingFunction();

    public TransferBindingFunction() {
        // Describes a one-argument reference to the binding class's bind method; invoke performs
        // the lookup.
        super(1, FragmentAdditionalTransferBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalTransferBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is set before each lookup, so on failure it names the first missing view; later
        // lookups are skipped.
        int i = R.id.serviceAddPointArrivalTransferView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddPointArrivalTransferView);
        if (materialTextView != null) {
            i = R.id.serviceAddPointAviaSeparator;
            // The separator is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.serviceAddPointAviaSeparator) != null) {
                i = R.id.serviceAddPointDepartureTransferView;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddPointDepartureTransferView);
                if (materialTextView2 != null) {
                    i = R.id.serviceAddPointReverseTransferButton;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.serviceAddPointReverseTransferButton);
                    if (appCompatImageButton != null) {
                        i = R.id.serviceAddPointsAviaContainer;
                        // Like the separator, this container must exist but is not passed to the
                        // binding.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.serviceAddPointsAviaContainer);
                        if (constraintLayout != null) {
                            // The arguments go root, arrival view, departure view, reverse button;
                            // the root is cast to ConstraintLayout, so another root type throws a
                            // ClassCastException.
                            return new FragmentAdditionalTransferBinding((ConstraintLayout) view, materialTextView, materialTextView2, appCompatImageButton);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "ru.cybenia.app:id/serviceAddPointAviaSeparator".
        String resourceName = view.getResources().getResourceName(i);
        // Any missing view ends here; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
