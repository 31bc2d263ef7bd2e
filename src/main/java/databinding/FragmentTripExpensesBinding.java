/*
 * Holds a list and a toolbar under a RelativeLayout root, supplied to the constructor and exposed
 * as public final fields.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTripExpensesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * The caller resolves both views; this constructor only stores them.
     */
    public FragmentTripExpensesBinding(RelativeLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
