/*
 * Shows a loading placeholder for a trip request row. createBinding inflates a card layout,
 * verifies four child views and keeps only the shimmer container, and bindView starts that shimmer
 * each time the row is bound.
 */
package app.trip.items2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.binding2.ItemTripShimmerRequestBinding;

import java.util.List;

import ru.cybenia.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class TripRequestShimmerItem extends AbstractBindingItem {
    /**
     * A fixed type id of its own, distinct from the real trip request row's id, so placeholder
     * rows and real rows are recycled separately.
     */
    @Override
    public final int getType() {
        return R.id.trip_request_shimmer_item_id;
    }

    @Override
    public final void bindView(BindingViewHolder holder, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(holder, payloads);
        ((ItemTripShimmerRequestBinding) holder.getBinding()).shimmer.startShimmer();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.item_trip_shimmer_request, viewGroup, false);
        // missingId follows the lookup in progress: shimmerContainer, then the description, timer
        // and title frames. A null result falls through to the exception, which names that id.
        int missingId = R.id.shimmerContainer;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(viewInflate, missingId);
        if (shimmerFrameLayout != null) {
            missingId = R.id.tripRequestDescriptionView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, missingId);
            if (frameLayout != null) {
                missingId = R.id.tripRequestTimerView;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, missingId);
                if (frameLayout2 != null) {
                    missingId = R.id.tripRequestTitleView;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, missingId);
                    if (frameLayout3 != null) {
                        // The root must be a MaterialCardView. The three frame layouts are only
                        // checked for presence and are not kept.
                        return new ItemTripShimmerRequestBinding((MaterialCardView) viewInflate, shimmerFrameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
