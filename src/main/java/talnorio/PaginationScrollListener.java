package talnorio;

import android.view.View;

import androidx.activity.j_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

/**
 * Scroll-ahead trigger for the variant list, checked on every item bind after the default binding.
 */
public final class PaginationScrollListener extends sh.c_2 {
    public final AviaVariantListFragment fragment;

    public PaginationScrollListener(AviaVariantListFragment aviaVariantListFragment) {
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final void f(RecyclerView.ViewHolder viewHolder, int position, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.f(viewHolder, position, list);
        AviaVariantListFragment aviaVariantListFragment = this.fragment;
        // Example: 50 items with segmentCount 2 trigger at position 38. The test is equality, so a
        // later position bound without that one loads nothing.
        int itemCount = aviaVariantListFragment.getFastAdapter().g;
        AviaVariantListFragment aviaVariantListFragment2 = this.fragment;
        // Loads the next page once the item 10 positions before the end of the variants is bound
        if (position == itemCount - aviaVariantListFragment2.segmentCount - 10) {
            View variantList = aviaVariantListFragment2.getBinding().variantList;
            AviaVariantListFragment aviaVariantListFragment3 = this.fragment;
            // Posted to the list view so the load runs after the current bind pass, not inside it.
            variantList.post(new j_2(aviaVariantListFragment3, 15));
        }
    }
}
