/*
 * Shows a row whose inflated root is a shimmer container and starts that shimmer animation each
 * time the row is bound. createBinding checks that the required child frames exist before it
 * builds the binding, and bindView then starts the animation.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.binding2.ItemTripPassengerShimmerItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

/**
 * Holds no state, so every instance binds the same way and the adapter tells this row apart only
 * by the view type id from getType.
 */
public final class ShimmerItem extends AbstractBindingItem {
    @Override
    public final int getType() {
        return R.id.trip_passenger_shimmer_id;
    }

    @Override
    public final void bindView(ViewBinding vb, List payloads) {
        Intrinsics.checkNotNullParameter(vb, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base bind runs first, and the animation is started after it on every bind, so a
        // recycled row restarts its shimmer.
        super.bindView(vb, payloads);
        ((ItemTripPassengerShimmerItemBinding) vb).shimmerSecond.startShimmer();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_trip_passenger_shimmer_item, parent, false);

        int i;
        int id2 = R.id.actionButton;
        // Required children are looked up one after another, and the first missing one ends the
        // chain and has its id reported.
        FrameLayout shimmerFirst = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id2);
        if (shimmerFirst != null) {
            // The inflated root is cast directly, so the layout's root element must be a
            // ShimmerFrameLayout or this throws ClassCastException.
            ShimmerFrameLayout shimmerSecond = (ShimmerFrameLayout) inflate;
            int id3 = R.id.tvInitials;
            FrameLayout shimmerSecondInitials = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id3);
            if (shimmerSecondInitials != null) {
                int id4 = R.id.tvName;
                FrameLayout shimmerSecondName = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id4);
                if (shimmerSecondName != null) {
                    return new ItemTripPassengerShimmerItemBinding(shimmerSecond, shimmerSecond);
                }
                i = id4;
            } else {
                i = id3;
            }
        } else {
            i = id2;
        }
        // i holds the id of the first view not found, so the message names it; for example, if
        // only the tvName lookup fails, tvName's resource name is reported.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
