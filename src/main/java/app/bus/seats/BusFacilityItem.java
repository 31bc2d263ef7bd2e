/*
 * Shows one bus facility as an icon in a FastAdapter list. The item wraps a BusFacility model and
 * inflates a layout whose root is an image view. On bind it passes the model's drawable resource
 * to Coil, which loads it into that view asynchronously.
 */
package app.bus.seats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.binding2.ItemFacilityBinding;

import coil.ImageLoader;

import coil.Coil;

import java.util.List;
import java.util.Objects;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.bus.BusFacility;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class BusFacilityItem extends ModelAbstractBindingItem {
    /**
     * FastAdapter uses this value to tell item kinds apart, and every instance returns the same
     * id.
     */
    public final int typeId = R.id.bus_facility_item_id;

    public BusFacilityItem(BusFacility item) {
        super(item);
        // Java requires super(item) to run first, so the model reaches the superclass before this
        // check can throw on null.
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent only
        // supplies layout params here.
        View view = inflater.inflate(R.layout.item_facility, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root of item_facility must be an AppCompatImageView, otherwise this cast throws
        // ClassCastException.
        AppCompatImageView imageView = (AppCompatImageView) view;
        // The root and the bound image are the same object, passed as both arguments.
        return new ItemFacilityBinding(imageView, imageView);
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemFacilityBinding binding = (ItemFacilityBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        AppCompatImageView imageView = binding.endImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        int drawableRes = ((BusFacility) getModel()).getDrawableRes();
        // loads the facility icon into the image view
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        // Boxing the id as an Integer makes Coil treat the data as a drawable resource id.
        Integer data = drawableRes;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(data);
        requestBuilder.target(imageView);
        // enqueue returns at once, and the image appears when the request completes.
        imageLoader.enqueue(requestBuilder.build());
    }
}
