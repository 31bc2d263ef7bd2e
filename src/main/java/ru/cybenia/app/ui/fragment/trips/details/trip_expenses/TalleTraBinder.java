/*
 * Turns an inflated root view into a FragmentTripExpensesBinding and acts as a Kotlin function
 * reference to the binding's bind method. TalleTraFragment hands the single INSTANCE to
 * BindingContext.viewBinding.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTripExpensesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class TalleTraBinder extends FunctionReferenceImpl implements Function1 {
    public static final TalleTraBinder INSTANCE = new TalleTraBinder();

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // id of the first required view that is missing, used in the error message
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // Each view that is found moves id on to the next one checked, so the message names
            // the first absent view: with recyclerView present and toolbar absent, it names
            // toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The root itself must be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new FragmentTripExpensesBinding((RelativeLayout) view, recyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TalleTraBinder() {
        // Arity 1, the owning class, the method name and its JVM signature describe the referenced
        // bind method for Kotlin reflection.
        super(1, FragmentTripExpensesBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripExpensesBinding;", 0);
    }
}
