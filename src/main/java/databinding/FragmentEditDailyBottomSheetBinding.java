/*
 * Holds the views of a bottom sheet with create and delete buttons, city, currency and date texts
 * and an amount field, all supplied by the caller through the constructor. The amount field is
 * stored twice, under dailySummEditTextView and sumInput, and both point to one TextInputEditText.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentEditDailyBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnCreate;
    public final CustomMaterialButton btnDelete;
    /**
     * citySpinner and currencySpinner are MaterialTextView, not Spinner, so they take text and
     * click listeners rather than adapters.
     */
    public final MaterialTextView citySpinner;
    public final MaterialTextView currencySpinner;
    public final TextInputEditText dailySummEditTextView;
    /** The amount field (dailySummEditTextView) under the name the amount watcher uses. */
    public final TextInputEditText sumInput;
    public final AppCompatImageView icLockSumm;
    public final ProgressBar progressBar;
    public final ProgressView progressView;
    public final MaterialTextView serviceAddDateMainView;
    public final MaterialTextView serviceAddDateReturnView;
    /**
     * The constructor takes eleven arguments but sets twelve fields, because sumInput is filled
     * from the dailySummEditTextView argument rather than from a parameter of its own.
     */
    public FragmentEditDailyBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnCreate, CustomMaterialButton btnDelete, MaterialTextView citySpinner, MaterialTextView currencySpinner, TextInputEditText dailySummEditTextView, AppCompatImageView icLockSumm, ProgressBar progressBar, ProgressView progressView, MaterialTextView serviceAddDateMainView, MaterialTextView serviceAddDateReturnView) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnDelete = btnDelete;
        this.citySpinner = citySpinner;
        this.currencySpinner = currencySpinner;
        this.dailySummEditTextView = dailySummEditTextView;
        // Assigns the reference, not a copy, so a listener or text set through sumInput shows on
        // dailySummEditTextView too.
        this.sumInput = dailySummEditTextView;
        this.icLockSumm = icLockSumm;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.serviceAddDateReturnView = serviceAddDateReturnView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
