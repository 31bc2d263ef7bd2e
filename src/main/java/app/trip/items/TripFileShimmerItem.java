/*
 * Placeholder row shown in place of file rows. On bind it tints the name, delete-button and
 * container blocks with one background colour and starts the shimmer animation. The two
 * constructors choose between two colour resources: the no-argument one uses the alternative
 * background. getType returns a fixed shimmer id separate from the file row id, so the
 * RecyclerView inflates and pools these views apart from real file rows.
 */
package app.trip.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.res.ResourcesCompat;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import app.binding2.TripFileShimmerBinding;

import viewbinding.BindingContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.cybenia.app.R;

public final class TripFileShimmerItem extends AbstractBindingItem {

    /**
     * A colour resource id, not a colour value. It is resolved through the binding's resources at
     * each bind.
     */
    public final int colorRes;

    public TripFileShimmerItem() {
        this.colorRes = R.color.bgAlternative;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        TripFileShimmerBinding binding = (TripFileShimmerBinding) viewBinding;
        super.bindView(binding, payloads);
        Resources resources = BindingContext.getResources(binding);
        int color = this.colorRes;
        // One ColorStateList is shared by all three blocks. With a null theme, ResourcesCompat
        // reads the colour without resolving theme attributes.
        ColorStateList valueOf = ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null));
        binding.fileName.setBackgroundTintList(valueOf);
        binding.btnDelete.setBackgroundTintList(valueOf);
        binding.container.setBackgroundTintList(valueOf);
        // Starts the animation on each bind, including when a recycled placeholder is bound again.
        binding.shimmerLayout.startShimmer();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_trip_file_shimmer, parent, false);
        // missingId is updated before each lookup, so the exception names the first required child
        // that is absent.
        int missingId = R.id.btnDelete;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (frameLayout != null) {
            missingId = R.id.container;
            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
            if (frameLayout2 != null) {
                missingId = R.id.file_name;
                FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                if (frameLayout3 != null) {
                    // The root view is the shimmer layout itself
                    return new TripFileShimmerBinding((ShimmerFrameLayout) inflate, frameLayout, frameLayout2, frameLayout3, (ShimmerFrameLayout) inflate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Default-argument constructor; always uses the bright background
    public TripFileShimmerItem(int value, int mask, DefaultConstructorMarker marker) {
        this.colorRes = R.color.bgBright;
    }

    @Override
    public final int getType() {
        // Unlike the file rows, the id is returned directly rather than stored. It differs from
        // trip_file_item_id, so the two row kinds never share a view holder.
        return R.id.trip_file_item_shimmer_id;
    }
}
