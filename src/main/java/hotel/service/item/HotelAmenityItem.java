/*
 * List item that shows one hotel amenity as an icon. createBinding inflates the row layout and
 * wraps its root and image view in a binding. bindView then puts the drawable named by the amenity
 * type into that image. getType returns a fixed view-type id, so the adapter can reuse rows of
 * this kind for any amenity.
 */
package hotel.service.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding2.ItemHotelAmenityBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelAmenityType;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public final class HotelAmenityItem extends AbstractBindingItem<ItemHotelAmenityBinding> {
    public final HotelAmenityType amenityType;
    public final int type;

    public HotelAmenityItem(HotelAmenityType hotelAmenityType) {
        Intrinsics.checkNotNullParameter(hotelAmenityType, "hotelAmenityType");
        this.amenityType = hotelAmenityType;
        // Every amenity row shares this one view type, whatever the amenity is.
        this.type = R.id.hotel_amenity_id;
    }

    @Override
    public ItemHotelAmenityBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_hotel_amenity, parent, false);
        int viewId = R.id.hotelServiceImageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        // If the layout lacks the image view, this fails at once and names the missing resource,
        // rather than building a binding around a null view.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        return new ItemHotelAmenityBinding((FrameLayout) view, imageView);
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void bindView(ItemHotelAmenityBinding binding, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        AppCompatImageView imageView = binding.image;
        Context context = BindingContext.getContext(binding);
        // The image comes only from the amenity type and payloads are not consulted, so every bind
        // sets the full icon again.
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, this.amenityType.getDrawableRes()));
    }
}
