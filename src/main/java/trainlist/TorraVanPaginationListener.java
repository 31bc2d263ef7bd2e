/*
 * FastAdapter subclass that asks the fragment's presenter for the next page once binding gets
 * close to the end of the list.
 */
package trainlist;

import com.mikepenz.fastadapter.FastAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment;

public final class TorraVanPaginationListener extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {

    public final TorraVanListFragment fragment;

    public TorraVanPaginationListener(TorraVanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.onBindViewHolder(viewHolder, pos, payloads);
        // Runs once the item ten positions before the end of the list is bound
        if (pos == fragment.getFastAdapter16().getItemCount() - 10) {
            // loadMore is posted rather than called directly, deferring it past the current bind,
            // because RecyclerView rejects adapter changes made during a layout pass. With 50
            // items it fires when position 40 is bound. With fewer than 10 items the target
            // position is negative and never matches.
            fragment.getBinding102().recyclerView.post(() -> fragment.getPresenter().loadMore());
        }

    }
}
