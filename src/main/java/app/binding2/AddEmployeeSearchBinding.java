/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its add-employee button, search
 * clear button and search text field as final fields. A caller either passes views it already
 * holds to the constructor or calls bind on an inflated root. bind looks up each required child by
 * ID and fails at the first one that is absent. getRoot returns the same root to whatever hosts
 * the layout.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AddEmployeeSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton addEmployeeButton;
    public final AppCompatImageView searchClearButton;
    public final TextInputEditText searchInputView;

    public AddEmployeeSearchBinding(
            ConstraintLayout root,
            AppCompatImageButton addEmployeeButton,
            AppCompatImageView searchClearButton,
            TextInputEditText searchInput
    ) {
        this.root = root;
        this.addEmployeeButton = addEmployeeButton;
        this.searchClearButton = searchClearButton;
        this.searchInputView = searchInput;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. id is set to the ID of each lookup
     * before it runs, so on failure it names the missing view. For example, if btnAddEmployee is
     * found but ivIcon is not, id is R.id.ivIcon when the exception is built. All four lookups
     * must succeed before a binding is returned.
     */
    public static AddEmployeeSearchBinding bind(View root) {
        int id = R.id.btnAddEmployee;
        AppCompatImageButton addEmployeeButton = ViewBindings.findChildViewById(root, R.id.btnAddEmployee);
        if (addEmployeeButton != null) {
            id = R.id.ivIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, R.id.ivIcon);
            if (icon != null) {
                id = R.id.searchClearButton;
                AppCompatImageView clearButton = ViewBindings.findChildViewById(root, R.id.searchClearButton);
                if (clearButton != null) {
                    id = R.id.searchInputView;
                    TextInputEditText searchInput = ViewBindings.findChildViewById(root, R.id.searchInputView);
                    if (searchInput != null) {
                        // The root is cast here, so a root that is not a ConstraintLayout fails
                        // with ClassCastException even when all four children were found.
                        return new AddEmployeeSearchBinding((ConstraintLayout) root, addEmployeeButton, clearButton, searchInput);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
