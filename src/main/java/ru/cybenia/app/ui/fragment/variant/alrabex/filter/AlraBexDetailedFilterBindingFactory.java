/*
 * Binds the detailed filter screen's inflated layout to a FragmentVipHallDetailedFilterBinding. It
 * acts as a one-argument Kotlin function, so a view-binding delegate can call it with the root
 * view. The lookup walks the child ids in a fixed order and keeps the id of the view it is about
 * to look for. The first lookup that returns null stops the walk, and that id becomes the message
 * of a NullPointerException. The binding is built only when all thirteen child views exist, and
 * only six of them plus the root are handed to it.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.filter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentVipHallDetailedFilterBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * Extends the Kotlin function-reference base, so the object also reports itself as a reference to
 * the binding's bind method, while the real lookup lives in invoke.
 */
public final class AlraBexDetailedFilterBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with no fields of its own, so one object serves every fragment that binds
     * this layout.
     */
    public static final AlraBexDetailedFilterBindingFactory INSTANCE = new AlraBexDetailedFilterBindingFactory();

    public AlraBexDetailedFilterBindingFactory() {
        // Arity 1, the owning binding class, the method name and its JVM signature describe the
        // referenced bind(View) function, and the last argument is a flags value of zero.
        super(1, FragmentVipHallDetailedFilterBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentVipHallDetailedFilterBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // Generic Function1 entry point: the cast to View means any other argument type fails with
        // ClassCastException before a lookup runs.
        return invoke((View) view);
    }

    public final FragmentVipHallDetailedFilterBinding invoke(View view) {
        // A null root is rejected here by Kotlin's parameter check, which names the parameter p0.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnProceed;
        CustomMaterialButton btnProceed = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnProceed);
        if (btnProceed != null) {
            missingId = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoryRecyclerView);
            if (categoryRecyclerView != null) {
                missingId = R.id.container;
                // The container, the label views and both guidelines are only checked for
                // presence; their references are not kept or passed to the binding.
                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.container) != null) {
                    missingId = R.id.directionLabelView;
                    if ((CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.directionLabelView) != null) {
                        missingId = R.id.directionRecyclerView;
                        RecyclerView directionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.directionRecyclerView);
                        if (directionRecyclerView != null) {
                            missingId = R.id.flightTypeLabelView;
                            if ((CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.flightTypeLabelView) != null) {
                                missingId = R.id.flightTypeRecyclerView;
                                RecyclerView flightTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.flightTypeRecyclerView);
                                if (flightTypeRecyclerView != null) {
                                    missingId = R.id.guideEnd;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                                        missingId = R.id.guideStart;
                                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                            missingId = R.id.servicesLabelView;
                                            if ((CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.servicesLabelView) != null) {
                                                missingId = R.id.terminalLabelView;
                                                if ((CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.terminalLabelView) != null) {
                                                    missingId = R.id.terminalRecyclerView;
                                                    RecyclerView terminalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.terminalRecyclerView);
                                                    if (terminalRecyclerView != null) {
                                                        missingId = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // The root itself is cast to ConstraintLayout, so a
                                                            // layout whose root has another type passes every
                                                            // lookup and then fails here with
                                                            // ClassCastException.
                                                            return new FragmentVipHallDetailedFilterBinding((ConstraintLayout) view, btnProceed,
                                                                    categoryRecyclerView, directionRecyclerView, flightTypeRecyclerView,
                                                                    terminalRecyclerView, toolbar);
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
        // Reached only after a lookup returned null, and missingId then holds that view's id. For
        // example, if btnProceed and categoryRecyclerView exist but container does not, missingId
        // was set to R.id.container just before the failed lookup, and getResourceName turns it
        // into the full package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
