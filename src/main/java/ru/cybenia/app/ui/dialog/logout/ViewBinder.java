/*
 * Builds a DialogLogoutBinding from the dialog's root view. It finds the message view, then the
 * negative button, then the positive button by id. The first one missing ends the search with a
 * NullPointerException naming its resource. When all three are found, the root cast to FrameLayout
 * and the two buttons form the binding; the message view is checked but not passed on.
 */
package ru.cybenia.app.ui.dialog.logout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.DialogLogoutBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {

    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // Marks this as a one-argument reference to DialogLogoutBinding.bind, with that method's
        // name and signature.
        super(1, DialogLogoutBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/DialogLogoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.dialogMessageView;
        MaterialTextView dialogMessageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogMessageView);
        if (dialogMessageView != null) {
            id = R.id.dialogNegativeButton;
            CustomMaterialButton negativeButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.dialogNegativeButton);
            if (negativeButton != null) {
                id = R.id.dialogPositiveButton;
                CustomMaterialButton positiveButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.dialogPositiveButton);
                if (positiveButton != null) {
                    return new DialogLogoutBinding((FrameLayout) view, negativeButton, positiveButton);
                }
            }
        }
        // id is the last id tried. For example, if the positive button is missing, the text names
        // R.id.dialogPositiveButton's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
