/*
 * Binds the views of the expense editing bottom sheet by looking each one up by id under a
 * FrameLayout root. bind casts the given view and hands it to the private constructor, which runs
 * findViewById for the twelve child views and stores them in final fields that are set once.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/** Views of fragment_edit_expense_bottom_sheet. */
public final class FragmentEditExpenseBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomMaterialTextView titleView;
    public final MaterialTextView expenseTypeView;
    public final TextInputEditText expenseNameInput;
    public final MaterialTextView docTypeView;
    public final TextInputEditText docNumberInput;
    public final MaterialTextView dateView;
    public final TextInputEditText amountInput;
    public final TextInputEditText integerAmountInput;
    public final RecyclerView filesRecyclerView;
    public final CustomMaterialButton btnAttach;
    public final CustomMaterialButton btnCreate;
    public final ProgressView progressView;

    /**
     * Private, so bind is the only way to build one. Each findViewById returns null when the id is
     * absent under the root, so a missing view shows up as a null field, not as an error during
     * binding.
     */
    private FragmentEditExpenseBottomSheetBinding(FrameLayout rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        expenseTypeView = rootView.findViewById(R.id.expenseTypeView);
        expenseNameInput = rootView.findViewById(R.id.expenseNameInput);
        docTypeView = rootView.findViewById(R.id.docTypeView);
        docNumberInput = rootView.findViewById(R.id.docNumberInput);
        dateView = rootView.findViewById(R.id.dateView);
        amountInput = rootView.findViewById(R.id.amountInput);
        integerAmountInput = rootView.findViewById(R.id.integerAmountInput);
        filesRecyclerView = rootView.findViewById(R.id.filesRecyclerView);
        btnAttach = rootView.findViewById(R.id.btnAttach);
        btnCreate = rootView.findViewById(R.id.btnCreate);
        progressView = rootView.findViewById(R.id.progressView);
    }

    /**
     * Precondition: view must be a FrameLayout; any other type throws ClassCastException at the
     * cast, before any child lookup runs.
     */
    public static FragmentEditExpenseBottomSheetBinding bind(View view) {
        return new FragmentEditExpenseBottomSheetBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
