/*
 * Holds the views of a prepayment editing bottom sheet, passed in through the constructor. The
 * voucher price field is also exposed as amountInput, so both names lead to the same
 * TextInputEditText.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentEditPrepaymentBottomsheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton createButton;
    public final CustomMaterialButton deleteButton;
    /**
     * Despite its name this is an android ProgressBar, so ProgressView methods are not available
     * on it.
     */
    public final ProgressBar progressView;
    public final TextInputEditText voucherPriceEditText;
    /** The amount field (voucherPriceEditText) under the name the amount watcher uses. */
    public final TextInputEditText amountInput;
    public FragmentEditPrepaymentBottomsheetBinding(RelativeLayout rootView, CustomMaterialButton createButton, CustomMaterialButton deleteButton, ProgressBar progressView, TextInputEditText voucherPriceEditText) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.deleteButton = deleteButton;
        this.progressView = progressView;
        this.voucherPriceEditText = voucherPriceEditText;
        // Same reference as voucherPriceEditText, not a copy.
        this.amountInput = voucherPriceEditText;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
