package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as FragmentExpenseReportFileTypeSelectorBottomSheetBinding but a distinct type, so one cannot be passed where the
 * other is expected.
 */
public final class RelativeRecyclerAltBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public RelativeRecyclerAltBinding(
            RelativeLayout root,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
