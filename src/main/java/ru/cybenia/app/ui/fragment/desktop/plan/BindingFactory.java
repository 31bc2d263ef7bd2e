/*
 * Builds the travel plan screen's view binding from its inflated root view, as a one-argument
 * function object that the fragment's binding delegate calls. invoke looks up seven child views by
 * id in a fixed order. Only if every one is found does it wrap the root, cast to ConstraintLayout,
 * together with four of them in a FragmentTravelPlanBinding. The first lookup that returns null
 * ends the chain, and that view's id is named in the exception.
 */
package ru.cybenia.app.ui.fragment.desktop.plan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTravelPlanBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * Single shared instance with no state; TravelPlanFragment hands it to
     * BindingContext.viewBinding.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Arity 1 and the owner class, name and JVM signature describe the referenced bind
        // function for Kotlin reflection; they play no part in the lookups done by invoke.
        super(1, FragmentTravelPlanBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTravelPlanBinding;", 0);
    }

    public final FragmentTravelPlanBinding invoke(View view) {
        View view2 = view;

        // i is updated before each lookup, so it always holds the id that was being searched when
        // the chain stops; for example, if the toolbar is absent, i is R.id.toolbar at the throw.
        int i = R.id.containerButton;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view2, R.id.containerButton);
        if (frameLayout != null) {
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
                            i = R.id.travelPlanSegmentListView;

                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, R.id.travelPlanSegmentListView);
                            if (recyclerView != null) {
                                i = R.id.travelPlanShowTripButton;

                                CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view2, R.id.travelPlanShowTripButton);
                                if (customMaterialButton != null) {
                                    // The root itself must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException even though every child was
                                    // found.
                                    return new FragmentTravelPlanBinding((ConstraintLayout) view2, progressView, toolbar, recyclerView, customMaterialButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }

    @Override
    public final Object invoke(Object view) {
        return invoke((View) view);
    }
}
