/*
 * Builds a DialogCustomAlertBinding from the dialog's root view. It finds four child views by id
 * in a fixed order: confirm button, decline button, message, then title. The first missing view
 * stops the search. A NullPointerException then names that view's resource. When all four are
 * found, the root is cast to FrameLayout and wrapped with them.
 */
package ru.cybenia.app.ui.dialog.confirm;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.DialogCustomAlertBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // Marks this as a one-argument reference to DialogCustomAlertBinding.bind. The name and
        // signature strings describe that reference.
        super(1, DialogCustomAlertBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/DialogCustomAlertBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.confirmButton;
        CustomMaterialButton confirmButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
        if (confirmButton != null) {
            id = R.id.declineButton;
            CustomMaterialButton declineButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.declineButton);
            if (declineButton != null) {
                id = R.id.message;
                CustomMaterialTextView message = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.message);
                if(message != null) {
                    id = R.id.title;
                    CustomMaterialTextView title = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        return new DialogCustomAlertBinding((FrameLayout) view, confirmButton, declineButton, message, title);
                    }
                }
            }
        }
        // id holds the last id tried. For example, if message is missing, id is R.id.message and
        // its resource name ends the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
