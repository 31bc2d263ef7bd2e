/*
 * Starts loading the next trips page while list items are bound, not on scroll events: binding the
 * item three places before the end posts a load for the fragment.
 */
package trips.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import insets.InsetsScrollListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

public final class TripsPageScrollListener extends InsetsScrollListener {
    public final TripsPageFragment pageFragment;

    public TripsPageScrollListener(TripsPageFragment fragment) {
        this.pageFragment = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.onBindViewHolder(viewHolder, position, payloads);
        TripsPageFragment fragment = this.pageFragment;
        TripsPageFragment.Companion companion = TripsPageFragment.Companion;
        // Reached the item three positions before the end of the list
        if (position == fragment.getFastAdapter().getItemCount() - 3) {
            View contentView = this.pageFragment.getBinding().contentView;
            // Posting runs the load after the current bind pass instead of changing the adapter
            // during it.
            contentView.post(new LoadNextTripsPage(this.pageFragment));
        }
    }
}
