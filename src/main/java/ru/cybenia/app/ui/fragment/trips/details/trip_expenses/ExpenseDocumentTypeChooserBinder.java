/*
 * Builds the binding for the document-type chooser bottom sheet from its root view. It checks five
 * child views in order and throws on the first one that is absent.
 * ExpenseDocumentTypeChooserBottomSheet passes the shared INSTANCE to BindingContext.viewBinding
 * to get its binding.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentExpenseDocumentChooserBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

/**
 * A one-argument Kotlin function reference to the binding's bind(View) method.
 */
public final class ExpenseDocumentTypeChooserBinder extends FunctionReferenceImpl implements Function1 {
    public static final ExpenseDocumentTypeChooserBinder INSTANCE = new ExpenseDocumentTypeChooserBinder();

    public ExpenseDocumentTypeChooserBinder() {
        super(1, FragmentExpenseDocumentChooserBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentExpenseDocumentChooserBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.bottomSheetContentContainer;
        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer)) != null) {
            id = R.id.bottomSheetTopView;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView)) != null) {
                id = R.id.btnChoose;
                CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnChoose);
                if (customMaterialButton != null) {
                    id = R.id.container;
                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            // Requires the root view itself to be a RelativeLayout.
                            return new FragmentExpenseDocumentChooserBottomSheetBinding((RelativeLayout) view, customMaterialButton, recyclerView);
                        }
                    }
                }
            }
        }
        // For example, a layout without the recycler view reports the recyclerView resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
