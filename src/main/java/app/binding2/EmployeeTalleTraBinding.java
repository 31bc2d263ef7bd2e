/*
 * Holds an employee row: initials and name text views and a nested recycler view under a
 * ConstraintLayout root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class EmployeeTalleTraBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested list inside the row; it needs its own adapter and shows nothing until one is set.
     */
    public final RecyclerView recyclerView;
    public final MaterialTextView tvInitials;
    public final MaterialTextView tvName;
    public EmployeeTalleTraBinding(ConstraintLayout rootView, RecyclerView recyclerView, MaterialTextView tvInitials, MaterialTextView tvName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
