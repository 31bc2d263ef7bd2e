/*
 * Holds the views of a screen with a list of analytic fields and a proceed button, under a
 * RelativeLayout root. The constructor stores the given views without lookup or null check, and
 * getRoot returns the root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class FragmentAnalyticsFieldSelectorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView analyticFieldListView;
    public final MaterialButton btnProceed;
    public FragmentAnalyticsFieldSelectorBinding(RelativeLayout rootView, RecyclerView analyticFieldListView, MaterialButton btnProceed) {
        this.rootView = rootView;
        this.analyticFieldListView = analyticFieldListView;
        this.btnProceed = btnProceed;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
