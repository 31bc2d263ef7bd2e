/*
 * Binds the bus return bottom sheet's root view to FragmentBusServiceReturnBottomSheetBinding
 * after checking that every required child view is present. The checks run one after another in a
 * fixed order, and a missing view ends in a NullPointerException naming it. The binding keeps only
 * the root, the return button and the ticket list.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding2.FragmentBusServiceReturnBottomSheetBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class BusServiceReturnViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance, passed by the fragment to BindingContext.viewBinding.
     */
    public static final BusServiceReturnViewBinder INSTANCE = new BusServiceReturnViewBinder();

    public BusServiceReturnViewBinder() {
        // Describes a reference to a one-argument function named bind, with its JVM signature, for
        // Kotlin reflection.
        super(1, FragmentBusServiceReturnBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentBusServiceReturnBottomSheetBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view being checked, so a failed check leaves it on the first missing
        // view. For example, if progressView is absent, id stays R.id.progressView and the error
        // message names it.
        int id = R.id.bottomSheetContentContainer;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
            id = R.id.bottomSheetTopView;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                id = R.id.progressView;
                if ((ProgressView) ViewBindings.findChildViewById(view, R.id.progressView) != null) {
                    id = R.id.separator;
                    // separator is checked without a cast because any View type is accepted.
                    if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                        id = R.id.serviceReturnButton;
                        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.serviceReturnButton);
                        if (button != null) {
                            id = R.id.serviceReturnDateView;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceReturnDateView) != null) {
                                id = R.id.serviceReturnRouteView;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.serviceReturnRouteView) != null) {
                                    id = R.id.serviceReturnSubtitleContainer;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                            R.id.serviceReturnSubtitleContainer) != null) {
                                        id = R.id.serviceReturnTicketListView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.serviceReturnTicketListView);
                                        if (recyclerView != null) {
                                            id = R.id.serviceReturnTitleView;
                                            if ((MaterialTextView) ViewBindings.findChildViewById(view,
                                                    R.id.serviceReturnTitleView) != null) {
                                                // Only button and recyclerView are kept; the other
                                                // views are checked for presence only. The root cast
                                                // throws ClassCastException if the layout root is
                                                // not a RelativeLayout.
                                                return new FragmentBusServiceReturnBottomSheetBinding((RelativeLayout) view, button, recyclerView);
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
        // getResourceName gives the full package:type/entry name of the missing view, and it
        // throws if the id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
