/*
 * Holds typed references to a FrameLayout root with a select button and a list. bind finds the
 * button, then the list. It throws NullPointerException naming the first id that is not found, and
 * otherwise builds the binding through the private constructor.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentEmployeeSeatSelectorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomMaterialButton btnSelect;
    public final RecyclerView employeeRecyclerView;
    private FragmentEmployeeSeatSelectorBinding(FrameLayout rootView, CustomMaterialButton btnSelect, RecyclerView employeeRecyclerView) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.employeeRecyclerView = employeeRecyclerView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The button is looked up first, so when both views are absent the message names btnSelect.
     * The root must be a FrameLayout or the cast on the success path throws ClassCastException.
     */
    public static FragmentEmployeeSeatSelectorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSelect;
            CustomMaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) break missingId;
            id = R.id.employeeRecyclerView;
            RecyclerView employeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (employeeRecyclerView == null) break missingId;
            // Reached only after both lookups returned non-null views.
            return new FragmentEmployeeSeatSelectorBinding((FrameLayout) rootView, btnSelect, employeeRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
