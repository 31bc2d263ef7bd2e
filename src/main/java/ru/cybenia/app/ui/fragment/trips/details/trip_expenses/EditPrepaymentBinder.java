/*
 * Builds the binding for the prepayment bottom sheet from its root view. It looks up the required
 * child views in a fixed order and stops at the first one that is absent.
 * EditPrepaymentBottomSheetFragment passes the shared INSTANCE to BindingContext.viewBinding, so
 * this lookup produces the binding that the fragment's getBinding returns.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import databinding.FragmentEditPrepaymentBottomsheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * A one-argument Kotlin function reference to the binding's bind(View) method, so it can go
 * wherever a Function1 is expected.
 */
public final class EditPrepaymentBinder extends FunctionReferenceImpl implements Function1 {
    public static final EditPrepaymentBinder INSTANCE = new EditPrepaymentBinder();

    public EditPrepaymentBinder() {
        super(1, FragmentEditPrepaymentBottomsheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentEditPrepaymentBottomsheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.bottomSheetTopView;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView)) != null) {
            id = R.id.btnCreate;
            CustomMaterialButton createButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnCreate);
            if (createButton != null) {
                id = R.id.btnDelete;
                CustomMaterialButton deleteButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
                if (deleteButton != null) {
                    id = R.id.container;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
                        id = R.id.progressView;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressView);
                        if (progressBar != null) {
                            id = R.id.titleView;
                            if (((CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.titleView)) != null) {
                                id = R.id.voucherPriseEditTextView;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.voucherPriseEditTextView);
                                if (textInputEditText != null) {
                                    // The root is cast to RelativeLayout, so a layout whose top
                                    // element is another type fails here with a ClassCastException
                                    // instead of the missing-view message.
                                    return new FragmentEditPrepaymentBottomsheetBinding((RelativeLayout) view, createButton, deleteButton, progressBar, textInputEditText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the numeric id into its
        // resource name, so a layout without the progress bar reports the progressView name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
