package talnorio;

import android.view.View;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

/**
 * Scroll-ahead trigger for the variant list, checked on every item bind after the default binding.
 */
public final class PaginationScrollListener extends OnBindViewHolderListenerImpl<IItem<? extends RecyclerView.ViewHolder>> {
    public final AviaVariantListFragment fragment;

    public PaginationScrollListener(AviaVariantListFragment aviaVariantListFragment) {
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.onBindViewHolder(viewHolder, position, list);
        AviaVariantListFragment aviaVariantListFragment = this.fragment;
        // Example: 50 items with airportPointCount 2 trigger at position 38. The test is equality, so a
        // later position bound without that one loads nothing.
        int itemCount = aviaVariantListFragment.getFastAdapter().getItemCount();
        AviaVariantListFragment aviaVariantListFragment2 = this.fragment;
        // Loads the next page once the item 10 positions before the end of the variants is bound
        if (position == itemCount - aviaVariantListFragment2.airportPointCount - 10) {
            View variantList = aviaVariantListFragment2.getBinding().aviaVariantListView;
            AviaVariantListFragment aviaVariantListFragment3 = this.fragment;
            // Posted to the list view so the load runs after the current bind pass, not inside it.
            variantList.post(() -> aviaVariantListFragment3.getPresenter().loadMore());
        }
    }
}
