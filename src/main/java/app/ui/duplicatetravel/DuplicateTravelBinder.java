/*
 * Turns an inflated dialog root view into a DialogDuplicateTravelBinding. It looks up each
 * required child view by ID and fails fast when one is absent. The shared INSTANCE is passed to
 * the dialog's view-binding delegate, which calls invoke with the fragment's root view.
 */
package app.ui.duplicatetravel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import databinding.DialogDuplicateTravelBinding;

import kotlin.jvm.functions.Function1;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateTravelBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One instance serves every caller, since invoke keeps no state between calls.
     */
    public static final DuplicateTravelBinder INSTANCE = new DuplicateTravelBinder();

    public DuplicateTravelBinder() {
        // The arity of 1 and the "bind" signature describe this object as a reference to a
        // one-argument bind function taking a View.
        super(1, DialogDuplicateTravelBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/DialogDuplicateTravelBinding;", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being looked up, and each nested step reassigns it before its own
        // lookup, so when any lookup returns null the message below names exactly that view.
        int i = R.id.dialogDuplicateNegativeButton;
        CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.dialogDuplicateNegativeButton);
        if (customMaterialButton != null) {
            i = R.id.dialogDuplicatePositiveButton;
            CustomMaterialButton customMaterialButton2 = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.dialogDuplicatePositiveButton);
            if (customMaterialButton2 != null) {
                i = R.id.dialogMessageView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogMessageView);
                if (materialTextView != null) {
                    i = R.id.dialogTitleView;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogTitleView);
                    if (materialTextView2 != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            // Reached only when all five lookups succeed. The root is cast to
                            // FrameLayout, so a layout with any other root type fails here with a
                            // ClassCastException.
                            return new DialogDuplicateTravelBinding((FrameLayout) view, customMaterialButton, customMaterialButton2, recyclerView);
                        }
                    }
                }
            }
        }
        // For example, if the positive button is missing, i still holds
        // R.id.dialogDuplicatePositiveButton, and the exception message ends with that ID's full
        // resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
