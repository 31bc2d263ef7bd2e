/*
 * Turns the inflated taxi-service root view into a FragmentTaxiServiceBinding. TaxiServiceFragment
 * hands INSTANCE to its view-binding delegate as a one-argument function. invoke looks up 24 child
 * ids one after another, nesting one null check per id. Only when every lookup succeeds does it
 * build the binding from the root RelativeLayout and the nine child views the fragment uses. The
 * id variable always holds the id under check, so a failed lookup throws a NullPointerException
 * naming that view's resource. Views that are checked but not kept must still exist for binding to
 * succeed.
 */
package ru.cybenia.app.ui.fragment.service;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentTaxiServiceBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialTextView;
import ru.cybenia.app.res.view.CustomTextView;

public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * This shared instance is what TaxiServiceFragment passes to BindingContext.viewBinding.
     */
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    public ViewBindingFactory() {
        // This describes the referenced function as the static bind on FragmentTaxiServiceBinding
        // with its JVM signature. Arity 1 matches Function1 taking the root view.
        super(1, FragmentTaxiServiceBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTaxiServiceBinding;", 0);
    }

    // Binds the fragment layout, failing with the name of the first missing view
    @Override
    public final Object invoke(Object o) {
        // The argument is the root view. A null argument fails checkNotNullParameter with "p0"
        // before any lookup is made.
        View p0 = (View) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // id is assigned before each lookup so that a failure reports exactly the missing view.
        // For example, if arrivalPlace and arrivalPlaceTitle are found but barrier is not, id
        // remains R.id.barrier, and the exception names that resource.
        int id = R.id.arrivalPlace;
        AppCompatTextView arrivalPlace = (AppCompatTextView) ViewBindings.findChildViewById(p0, R.id.arrivalPlace);
        if (arrivalPlace != null) {
            id = R.id.arrivalPlaceTitle;
            // Views like this one are only tested for presence, and their references are
            // discarded. Removing one from the layout still makes binding fail.
            if ((CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.arrivalPlaceTitle) != null) {
                id = R.id.barrier;
                if ((Barrier) ViewBindings.findChildViewById(p0, R.id.barrier) != null) {
                    id = R.id.bookingProgressView;
                    if ((BookingProgressView) ViewBindings.findChildViewById(p0, R.id.bookingProgressView) != null) {
                        id = R.id.carClass;
                        // carClass is kept because populateService writes the car-class name into
                        // it.
                        CustomMaterialTextView carClass = (CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.carClass);
                        if (carClass != null) {
                            id = R.id.carImage;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(p0, R.id.carImage) != null) {
                                id = R.id.containerOrderInfo;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(p0, R.id.containerOrderInfo) != null) {
                                    id = R.id.departurePlace;
                                    // departurePlace is kept for the departure text set in
                                    // populateService.
                                    AppCompatTextView departurePlace = (AppCompatTextView) ViewBindings.findChildViewById(p0, R.id.departurePlace);
                                    if (departurePlace != null) {
                                        id = R.id.departurePlaceTitle;
                                        if ((CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.departurePlaceTitle) != null) {
                                            id = R.id.employeeTitle;
                                            if ((CustomTextView) ViewBindings.findChildViewById(p0, R.id.employeeTitle) != null) {
                                                id = R.id.employeesRecycler;
                                                // This is the recycler that onViewCreated gives the
                                                // passenger adapter and the spacing decoration.
                                                RecyclerView employeesRecycler = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.employeesRecycler);
                                                if (employeesRecycler != null) {
                                                    id = R.id.guideEnd;
                                                    if ((Guideline) ViewBindings.findChildViewById(p0, R.id.guideEnd) != null) {
                                                        id = R.id.guideStart;
                                                        if ((Guideline) ViewBindings.findChildViewById(p0, R.id.guideStart) != null) {
                                                            id = R.id.parentScroll;
                                                            if ((NestedScrollView) ViewBindings.findChildViewById(p0, R.id.parentScroll) != null) {
                                                                id = R.id.progress_view;
                                                                if ((ProgressView) ViewBindings.findChildViewById(p0, R.id.progress_view) != null) {
                                                                    id = R.id.separator;
                                                                    // The separators are accepted as any View type,
                                                                    // since no cast is applied.
                                                                    if (ViewBindings.findChildViewById(p0, R.id.separator) != null) {
                                                                        id = R.id.separatorState;
                                                                        if (ViewBindings.findChildViewById(p0, R.id.separatorState) != null) {
                                                                            id = R.id.serviceDatesView;
                                                                            // serviceDatesView and serviceReservationView are
                                                                            // kept for the date and status-title text.
                                                                            CustomMaterialTextView serviceDatesView = (CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.serviceDatesView);
                                                                            if (serviceDatesView != null) {
                                                                                id = R.id.serviceReservationView;
                                                                                CustomMaterialTextView serviceReservationView = (CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.serviceReservationView);
                                                                                if (serviceReservationView != null) {
                                                                                    id = R.id.serviceStatus;
                                                                                    // serviceStatus is a plain View whose background
                                                                                    // populateService colours from the service status.
                                                                                    View serviceStatus = ViewBindings.findChildViewById(p0, R.id.serviceStatus);
                                                                                    if (serviceStatus != null) {
                                                                                        id = R.id.serviceTitleView;
                                                                                        if ((CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.serviceTitleView) != null) {
                                                                                            id = R.id.timeArriveTitle;
                                                                                            if ((CustomMaterialTextView) ViewBindings.findChildViewById(p0, R.id.timeArriveTitle) != null) {
                                                                                                id = R.id.timeDeparture;
                                                                                                // timeDeparture is kept for the combined date and
                                                                                                // time text.
                                                                                                AppCompatTextView timeDeparture = (AppCompatTextView) ViewBindings.findChildViewById(p0, R.id.timeDeparture);
                                                                                                if (timeDeparture != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    // The toolbar is the last id checked, so its
                                                                                                    // presence is the final condition before the binding
                                                                                                    // is built.
                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(p0, R.id.toolbar);
                                                                                                    if (toolbar != null) {
                                                                                                        // The root is cast to RelativeLayout. A root of any
                                                                                                        // other type fails here with ClassCastException, not
                                                                                                        // with the missing-view message.
                                                                                                        return new FragmentTaxiServiceBinding((RelativeLayout) p0, arrivalPlace,
                                                                                                                carClass, departurePlace, employeesRecycler, serviceDatesView,
                                                                                                                serviceReservationView, serviceStatus, timeDeparture, toolbar);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the stored id into
        // its full "package:type/name" form.
        String resourceName = p0.getResources().getResourceName(id);
        // The message is "Missing required view with ID: " followed by that resource name, for
        // example the barrier's name in the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
