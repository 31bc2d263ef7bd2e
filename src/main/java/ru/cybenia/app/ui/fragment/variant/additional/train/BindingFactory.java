/*
 * Builds FragmentAdditionalTrainBinding from the inflated train layout, acting as the one-argument
 * function the fragment's view binding delegate calls. invoke looks up eight child views in a
 * fixed order, from progressView to serviceAddPointsContainer, and throws at the first one that is
 * absent, naming it by resource name. All eight must exist, yet only the date, arrival, departure
 * and reverse views are handed to the binding along with the root.
 */
package ru.cybenia.app.ui.fragment.variant.additional.train;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentAdditionalTrainBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The factory is a stateless shared instance, passed by the fragment to its binding delegate.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(view2, "p0");

        // missingId tracks the id being looked up, so it holds the failing id when a lookup
        // returns null. For example, if progressView and serviceAddDateMainView are found but
        // serviceAddDatesContainer is not, the exception names serviceAddDatesContainer.
        int missingId = R.id.progressView;
        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view2, R.id.progressView);

        if (progressView != null) {
            missingId = R.id.serviceAddDateMainView;
            MaterialTextView dateMainView =
                    (MaterialTextView) ViewBindings.findChildViewById(view2, R.id.serviceAddDateMainView);

            if (dateMainView != null) {
                missingId = R.id.serviceAddDatesContainer;
                MaterialCardView serviceAddDatesContainer =
                        (MaterialCardView) ViewBindings.findChildViewById(view2, R.id.serviceAddDatesContainer);

                if (serviceAddDatesContainer != null) {
                    missingId = R.id.serviceAddPointArrivalView;
                    MaterialTextView arrivalView =
                            (MaterialTextView) ViewBindings.findChildViewById(view2, R.id.serviceAddPointArrivalView);

                    if (arrivalView != null) {
                        missingId = R.id.serviceAddPointDepartureView;
                        MaterialTextView departureView =
                                (MaterialTextView) ViewBindings.findChildViewById(view2, R.id.serviceAddPointDepartureView);

                        if (departureView != null) {
                            missingId = R.id.serviceAddPointReverseButton;
                            AppCompatImageButton reverseButton =
                                    (AppCompatImageButton) ViewBindings.findChildViewById(view2, R.id.serviceAddPointReverseButton);

                            if (reverseButton != null) {
                                missingId = R.id.serviceAddPointSeparator;
                                // The separator is looked up as a plain View, so a view of any
                                // type with this id passes the check.
                                View serviceAddPointSeparator =
                                        ViewBindings.findChildViewById(view2, R.id.serviceAddPointSeparator);

                                if (serviceAddPointSeparator != null) {
                                    missingId = R.id.serviceAddPointsContainer;
                                    MaterialCardView serviceAddPointsContainer =
                                            (MaterialCardView) ViewBindings.findChildViewById(view2, R.id.serviceAddPointsContainer);

                                    if (serviceAddPointsContainer != null) {
                                        // The root is cast to NestedScrollView, so a layout with
                                        // another root type fails here with ClassCastException
                                        // instead of the missing-view error.
                                        return new FragmentAdditionalTrainBinding((NestedScrollView) view2, dateMainView,
                                                arrivalView, departureView, reverseButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached from any failed lookup. getResourceName returns "package:type/entry", so
        // the message points at the exact id.
        String resourceName = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        // Arity 1 plus the bind signature mark this object as a reference to
        // FragmentAdditionalTrainBinding.bind(View).
        super(1, FragmentAdditionalTrainBinding.class,
                "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalTrainBinding;", 0);
    }
}
