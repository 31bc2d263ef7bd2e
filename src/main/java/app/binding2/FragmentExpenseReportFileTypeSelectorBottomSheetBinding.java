/*
 * Pairs a RelativeLayout root with the single RecyclerView it hosts, both passed in by the caller.
 * getRoot returns the RelativeLayout so a host can attach the whole sheet.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentExpenseReportFileTypeSelectorBottomSheetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public FragmentExpenseReportFileTypeSelectorBottomSheetBinding(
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
