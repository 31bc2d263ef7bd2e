/*
 * Turns the inflated hotel layout into a FragmentAdditionalHotelBinding for the fragment's binding
 * delegate. invoke checks nine children in a fixed order: content container, guideline, progress
 * view, separator, city, two date views, dates container and room count. It throws a
 * NullPointerException naming the first one that is missing. Only the four text views go into the
 * binding; the other five are checked for presence only, and any change to the layout ids must
 * keep this chain in step.
 */
package ru.cybenia.app.ui.fragment.variant.additional.hotel;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

import app.binding2.FragmentAdditionalHotelBinding;

public final class AdditionalServiceHotelViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final AdditionalServiceHotelViewBinder INSTANCE = new AdditionalServiceHotelViewBinder();

    public AdditionalServiceHotelViewBinder() {
        // Registers this object as a reference to the one-argument bind method of
        // FragmentAdditionalHotelBinding; the signature string is only descriptive metadata for
        // that reference.
        super(1, FragmentAdditionalHotelBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalHotelBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here, before any lookup.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.bottomSheetContentContainer;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
            missingId = R.id.guideTopLine;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideTopLine) != null) {
                missingId = R.id.progressView;
                // The progress view must exist for binding to succeed, even though the binding
                // does not keep it.
                if ((ProgressView) ViewBindings.findChildViewById(view, R.id.progressView) != null) {
                    missingId = R.id.separator;
                    if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                        missingId = R.id.serviceAddCityView;
                        MaterialTextView cityView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddCityView);
                        if (cityView != null) {
                            missingId = R.id.serviceAddDateMainView;
                            MaterialTextView dateMainView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceAddDateMainView);
                            if (dateMainView != null) {
                                missingId = R.id.serviceAddDateReturnView;
                                MaterialTextView dateReturnView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                        R.id.serviceAddDateReturnView);
                                if (dateReturnView != null) {
                                    missingId = R.id.serviceAddDatesContainer;
                                    // The dates container is required, but only its presence is
                                    // checked.
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.serviceAddDatesContainer) != null) {
                                        missingId = R.id.serviceRoomCountView;
                                        MaterialTextView roomCountView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                R.id.serviceRoomCountView);
                                        if (roomCountView != null) {
                                            // The root must be a NestedScrollView, or this cast
                                            // throws ClassCastException even when every child was
                                            // found.
                                            return new FragmentAdditionalHotelBinding((NestedScrollView) view, cityView,
                                                    dateMainView, dateReturnView, roomCountView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the city view is absent while the four views before it exist, missingId
        // holds the city view's id here. The message then ends with its full resource name in
        // package:type/entry form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
