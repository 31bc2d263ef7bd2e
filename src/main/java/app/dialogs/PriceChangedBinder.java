/*
 * Function object that builds the price-changed bottom sheet's binding from its inflated root
 * view. It is the binder for PriceChangedBottomSheet's viewBinding delegate. Four children are
 * checked in order, and the root, both buttons and the prices text are wrapped in the binding. Any
 * missing child causes a NullPointerException naming it.
 */
package app.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.PriceChangedBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

public final class PriceChangedBinder
        extends FunctionReferenceImpl
        implements Function1 {
    /**
     * Shared stateless instance, passed to BindingContext.viewBinding by PriceChangedBottomSheet.
     */
    public static final PriceChangedBinder INSTANCE = new PriceChangedBinder();

    public PriceChangedBinder() {
        super(1, PriceChangedBinding.class,
                "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentConfirmPriceChangedBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is updated before each lookup, so the exception names the first missing view in the
        // order annul_button, bottomSheetTopView, issue_button, prices.
        int id = R.id.annul_button;
        MaterialButton annulButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (annulButton != null) {
            id = R.id.bottomSheetTopView;
            // The top view is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.issue_button;
                MaterialButton issueButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (issueButton != null) {
                    id = R.id.prices;
                    MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // Argument order is root, annul button, issue button, prices text. The
                        // root is cast to RelativeLayout.
                        return new PriceChangedBinding
                                ((RelativeLayout) view, annulButton, issueButton, textView);
                    }
                }
            }
        }
        // Only reached when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
