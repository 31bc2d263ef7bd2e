/*
 * Placeholder row that carries no data and only runs a shimmer animation. createBinding inflates
 * the layout and checks its required children. bindView starts the shimmer and unbindView stops
 * it, so the animation runs only while the row is bound.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import app.binding2.ItemTripExpensesEmployeeShimmerItemBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class TalleTraShimmerItem extends AbstractBindingItem {

    public TalleTraShimmerItem() {
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemTripExpensesEmployeeShimmerItemBinding shimmerPairBinding = (ItemTripExpensesEmployeeShimmerItemBinding) binding;
        Intrinsics.checkNotNullParameter(shimmerPairBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.bindView(shimmerPairBinding, payloads);
        // Started on every bind because unbindView stops it, and the same view may be reused for
        // another shimmer row.
        shimmerPairBinding.secondShimmer.startShimmer();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false; the RecyclerView adds the view itself.
        View v = inflater.inflate(R.layout.item_trip_expenses_employee_shimmer_item, parent, false);

        FrameLayout actionButton = null;
        Barrier barrier = null;
        FrameLayout c1Container = null;
        FrameLayout c2Container = null;
        FrameLayout c3Container = null;
        ShimmerFrameLayout shimmerFrameLayout = null;
        FrameLayout pairTextView = null;
        FrameLayout avatarView = null;

        int securedId;

        // The root view must itself be a ShimmerFrameLayout. The other lookups require each child
        // to exist, checked in this order, before the binding is built.
        if ((actionButton = (FrameLayout) ViewBindings.findChildViewById(v, R.id.actionButton)) != null &&
            (barrier = (Barrier) ViewBindings.findChildViewById(v, R.id.barrier)) != null &&
            (c1Container = (FrameLayout) ViewBindings.findChildViewById(v, R.id.container1)) != null &&
            (c2Container = (FrameLayout) ViewBindings.findChildViewById(v, R.id.container2)) != null &&
            (c3Container = (FrameLayout) ViewBindings.findChildViewById(v, R.id.container3)) != null &&
            (shimmerFrameLayout = (ShimmerFrameLayout) v) != null &&
            (avatarView = (FrameLayout) ViewBindings.findChildViewById(v, R.id.tvInitials)) != null &&
            (pairTextView = (FrameLayout) ViewBindings.findChildViewById(v, R.id.tvName)) != null)
        {
            // The root layout fills both constructor arguments of the binding.
            return new ItemTripExpensesEmployeeShimmerItemBinding(shimmerFrameLayout, shimmerFrameLayout);
        } else {
            // Reports the first missing ID in the same order as the checks above.
            // shimmerFrameLayout is not part of this chain because it is taken from the root
            // rather than looked up.
            securedId = actionButton == null ? R.id.actionButton :
                     (barrier == null ? R.id.barrier :
                     (c1Container == null ? R.id.container1 :
                     (c2Container == null ? R.id.container2 :
                     (c3Container == null ? R.id.container3 :
                     (avatarView == null ? R.id.tvInitials :
                     (pairTextView == null ? R.id.tvName : -1))))));
            String securedIdStr = v.getResources().getResourceName(securedId);
            throw new NullPointerException("Missing required view with ID: ".concat(securedIdStr));
        }
    }

    @Override
    public final void unbindView(ViewBinding binding) {
        ItemTripExpensesEmployeeShimmerItemBinding shimmerPairBinding= (ItemTripExpensesEmployeeShimmerItemBinding) binding;
        Intrinsics.checkNotNullParameter(shimmerPairBinding, "binding");

        // Pairs with startShimmer in bindView; without it the animation would keep running on
        // views the adapter has released.
        shimmerPairBinding.secondShimmer.stopShimmer();
    }

    @Override
    public final int getType() {
        // Returns a fixed resource ID, so every shimmer row shares one view type and shimmer views
        // are reused only among themselves.
        return R.id.item_trip_expenses_shimmer_id;
    }
}
