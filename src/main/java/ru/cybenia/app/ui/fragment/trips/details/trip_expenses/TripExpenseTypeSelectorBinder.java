/*
 * Turns the bottom sheet's inflated root into a FragmentTripExpenseTypeSelectorBottomSheetBinding,
 * acting as a Kotlin function reference to the binding's bind method.
 * TripExpenseTypeSelectorBottomSheet hands its INSTANCE to BindingContext.viewBinding. Five child
 * ids are checked in a fixed order, and only the button and the RecyclerView are kept in the
 * binding.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTripExpenseTypeSelectorBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class TripExpenseTypeSelectorBinder extends FunctionReferenceImpl implements Function1 {
    public static final TripExpenseTypeSelectorBinder INSTANCE = new TripExpenseTypeSelectorBinder();

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // id of the first required view that is missing, used in the error message
        int id = R.id.bottomSheetContentContainer;
        // bottomSheetContentContainer, bottomSheetTopView and container only have to exist; their
        // views are not stored.
        if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
            id = R.id.bottomSheetTopView;
            if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                // Before each lookup, id moves to the view being checked, so the thrown message
                // names the first missing one: with everything present except container, the
                // message names container and recyclerView is never looked up.
                id = R.id.btnChoose;
                CustomMaterialButton button = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnChoose);
                if (button != null) {
                    id = R.id.container;
                    if (ViewBindings.findChildViewById(view, R.id.container) != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            // A root that is not a RelativeLayout fails this cast with
                            // ClassCastException.
                            return new FragmentTripExpenseTypeSelectorBottomSheetBinding((RelativeLayout) view,
                                    button, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TripExpenseTypeSelectorBinder() {
        // Arity 1, the owning class, the method name and its JVM signature describe the referenced
        // bind method for Kotlin reflection.
        super(1, FragmentTripExpenseTypeSelectorBottomSheetBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripExpenseTypeSelectorBottomSheetBinding;",
                0);
    }
}
