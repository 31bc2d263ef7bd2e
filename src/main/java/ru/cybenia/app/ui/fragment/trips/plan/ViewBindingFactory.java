/*
 * Builds a FragmentTripTravelPlanBinding from the fragment's root view, and the fragment's binding
 * delegate calls it through INSTANCE. invoke looks up each required child by id in a fixed order
 * and stops at the first one that is missing. In that case it throws a NullPointerException that
 * names the missing id's resource. containerButton, guideEnd and guideStart are only checked for
 * presence and are not passed to the binding.
 */
package ru.cybenia.app.ui.fragment.trips.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.databinding.FragmentTripTravelPlanBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * This single shared instance is the one the fragment passes to BindingContext.viewBinding.
     */
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    public ViewBindingFactory() {
        // Describes a one-argument reference to FragmentTripTravelPlanBinding.bind taking a View.
        super(1, FragmentTripTravelPlanBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripTravelPlanBinding;", 0);
    }

    public final FragmentTripTravelPlanBinding invoke(View view) {
        View view2 = view;
        Intrinsics.checkNotNullParameter(view2, "p0");
        // i is updated before each lookup, so when any lookup fails it holds the id of the first
        // missing view.
        int i = R.id.containerButton;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view2, R.id.containerButton);
        if (linearLayout != null) {
            i = R.id.guideEnd;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view2, R.id.guideEnd);
            if (guideline != null) {
                i = R.id.guideStart;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view2, R.id.guideStart);
                if (guideline2 != null) {
                    i = R.id.progressView;
                    ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view2, R.id.progressView);
                    if (progressView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view2, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.travelPlanCalendarButton;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view2, R.id.travelPlanCalendarButton);
                            if (frameLayout != null) {
                                i = R.id.travelPlanSegmentListView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, R.id.travelPlanSegmentListView);
                                if (recyclerView != null) {
                                    i = R.id.travelPlanShowPdfButton;
                                    CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view2, R.id.travelPlanShowPdfButton);
                                    if (customMaterialButton != null) {
                                        // The root itself must be a ConstraintLayout, or this cast
                                        // throws. Six views are passed to the binding; the layout
                                        // and the two guidelines are not among them.
                                        return new FragmentTripTravelPlanBinding((ConstraintLayout) view2, progressView, toolbar, frameLayout, recyclerView, customMaterialButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // ":id/toolbar", which makes the error message name the missing view.
        String resourceName = view2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Object invoke(Object view) {
        return invoke((View) view);
    }
}
