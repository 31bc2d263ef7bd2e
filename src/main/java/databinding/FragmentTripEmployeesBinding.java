/*
 * Holds a trip employee list screen's toolbar, list, add button and progress view, which bind
 * fills by looking each id up under a RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTripEmployeesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final CustomMaterialButton addEmployeeButton;
    public final ProgressView progressView;
    public FragmentTripEmployeesBinding(RelativeLayout rootView, Toolbar toolbar, RecyclerView recyclerView, CustomMaterialButton addEmployeeButton, ProgressView progressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.addEmployeeButton = addEmployeeButton;
        this.progressView = progressView;
    }
    /**
     * Each findViewById call infers its type from the constructor parameter it fills. An absent id
     * yields null, and that field stays null with no exception at bind time. The view must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public static FragmentTripEmployeesBinding bind(View view) {
        return new FragmentTripEmployeesBinding((RelativeLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.addEmployeeButton), view.findViewById(R.id.progressView));
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
