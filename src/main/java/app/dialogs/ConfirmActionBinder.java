/*
 * Function object that builds the confirm-action bottom sheet's view binding from its inflated
 * root view. It is used as the binder for the fragment's viewBinding delegate. It checks three
 * required children in order and wraps the root, the confirm button and the message text in the
 * binding, throwing when any child is absent.
 */
package app.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.FragmentConfirmActionBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

public final class ConfirmActionBinder
        extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance, passed to BindingContext.viewBinding by ConfirmActionBottomSheet.
     */
    public static final ConfirmActionBinder INSTANCE = new ConfirmActionBinder();

    public ConfirmActionBinder() {
        super(1, FragmentConfirmActionBottomSheetBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentConfirmActionBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the last id looked up, so the failure message names the first missing
        // view. For example, if bottomSheetTopView exists but confirm_button does not, the
        // exception names confirm_button.
        int id = R.id.bottomSheetTopView;
        // The top view is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.confirm_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.message;
                MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast to RelativeLayout, so any other root type fails with
                    // ClassCastException.
                    return new FragmentConfirmActionBottomSheetBinding((RelativeLayout) view, button, textView);
                }
            }
        }
        // Only reached when a lookup returned null. The resource name of that id goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
