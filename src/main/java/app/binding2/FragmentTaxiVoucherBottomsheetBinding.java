/*
 * Binds a layout rooted in a FrameLayout whose ten required child views are each found by id. The
 * constructor is private, so bind is the entry point. It looks the views up one by one and stops
 * at the first one missing, throwing NullPointerException with that view's resource name.
 * Otherwise it builds the binding with all ten views non-null. getRoot returns the FrameLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTaxiVoucherBottomsheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final CustomMaterialButton btnCreate;
    public final CustomMaterialButton btnDelete;
    public final MaterialTextView serviceRideLimitView;
    public final MaterialTextView titleView;
    public final TextInputEditText voucherPriseEditTextView;
    public final MaterialTextView serviceAddDateMainView;
    public final MaterialTextView serviceAddDateReturnView;
    public final MaterialTextView profileLabel;
    public final ProgressView progressView;
    /**
     * Private, so instances come from bind, which has already checked every view passed here for
     * null.
     */
    private FragmentTaxiVoucherBottomsheetBinding(FrameLayout rootView, RecyclerView recyclerView, CustomMaterialButton btnCreate, CustomMaterialButton btnDelete, MaterialTextView serviceRideLimitView, MaterialTextView titleView, TextInputEditText voucherPriseEditTextView, MaterialTextView serviceAddDateMainView, MaterialTextView serviceAddDateReturnView, MaterialTextView profileLabel, ProgressView progressView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnCreate = btnCreate;
        this.btnDelete = btnDelete;
        this.serviceRideLimitView = serviceRideLimitView;
        this.titleView = titleView;
        this.voucherPriseEditTextView = voucherPriseEditTextView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.serviceAddDateReturnView = serviceAddDateReturnView;
        this.profileLabel = profileLabel;
        this.progressView = progressView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * rootView must be a FrameLayout, or the cast in the return throws ClassCastException. That
     * cast runs only after all ten lookups succeed.
     */
    public static FragmentTaxiVoucherBottomsheetBinding bind(View rootView) {
        int id;
        // Labeled block: any break skips the return below and falls through to the throw, so the
        // ten checks share one error path.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id of
            // the view that was not found.
            id = R.id.recyclerView;
            // findChildViewById searches the children of rootView and their descendants, and
            // returns null when none has this id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.btnCreate;
            CustomMaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) break missingId;
            id = R.id.btnDelete;
            CustomMaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            // Example: if recyclerView and btnCreate are found but btnDelete is not, id stays
            // R.id.btnDelete and the break happens here. The message then names btnDelete's
            // resource, and the later views are never looked up.
            if (btnDelete == null) break missingId;
            id = R.id.serviceRideLimitView;
            MaterialTextView serviceRideLimitView = ViewBindings.findChildViewById(rootView, id);
            if (serviceRideLimitView == null) break missingId;
            id = R.id.titleView;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.voucherPriseEditTextView;
            TextInputEditText voucherPriseEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (voucherPriseEditTextView == null) break missingId;
            id = R.id.serviceAddDateMainView;
            MaterialTextView serviceAddDateMainView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddDateMainView == null) break missingId;
            id = R.id.serviceAddDateReturnView;
            MaterialTextView serviceAddDateReturnView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddDateReturnView == null) break missingId;
            id = R.id.profileLabel;
            MaterialTextView profileLabel = ViewBindings.findChildViewById(rootView, id);
            if (profileLabel == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            // Argument order must match the private constructor's parameters. Adjacent arguments
            // of one type, such as serviceAddDateMainView and serviceAddDateReturnView, would
            // still compile if swapped.
            return new FragmentTaxiVoucherBottomsheetBinding((FrameLayout) rootView, recyclerView, btnCreate, btnDelete, serviceRideLimitView, titleView, voucherPriseEditTextView, serviceAddDateMainView, serviceAddDateReturnView, profileLabel, progressView);
        }
        // Resolves id to its full resource name for the message; this line is reached only through
        // a break from missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
