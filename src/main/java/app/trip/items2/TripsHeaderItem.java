/*
 * Provides the header row of the trips list. createBinding inflates a layout that must contain the
 * desktopFiltersButton frame, and getViewHolder wraps the binding in a dedicated holder. bindView
 * sets the card background on the frame container each time the row is bound. The identifier
 * starts at 0 and changes only through setIdentifier.
 */
package app.trip.items2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import app.binding2.ItemTripsHeaderBinding;

import java.util.List;

import ru.cybenia.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class TripsHeaderItem extends AbstractBindingItem {
    /**
     * Zero until setIdentifier is called; getIdentifier returns it unchanged.
     */
    public long identifier;

    /**
     * Holder with no extra state. bindView casts to this class, so getViewHolder has to keep
     * returning it.
     */
    public final class TripsHeaderViewHolder extends BindingViewHolder<ItemTripsHeaderBinding> {
        public TripsHeaderViewHolder(ItemTripsHeaderBinding vb) {
            super(vb);
            Intrinsics.checkNotNullParameter(vb, "vb");
        }
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return R.id.header_item_id;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final void bindView(BindingViewHolder holder, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(holder, payloads);
        TripsHeaderViewHolder tripsHeaderViewHolder = (TripsHeaderViewHolder) holder;
        ((ItemTripsHeaderBinding) holder.getBinding()).frameContainer.setBackgroundResource(R.drawable.bg_card);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.item_trips_header, viewGroup, false);
        // The filters button frame is the only required child. If it is absent, the exception
        // names desktopFiltersButton.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.desktopFiltersButton);
        if (frameLayout != null) {
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemTripsHeaderBinding((ConstraintLayout) viewInflate, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.desktopFiltersButton)));
    }

    @Override
    public final BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        ItemTripsHeaderBinding frameConstraintBinding = (ItemTripsHeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(frameConstraintBinding, "viewBinding");
        return new TripsHeaderViewHolder(frameConstraintBinding);
    }
}
