/*
 * List item that shows one hotel photo, with the photo's URL string as its model. bindView asks
 * Coil to load the URL into the image view, showing the placeholder drawable while it loads and if
 * it fails. When the model is null, bindView sets the placeholder directly. createBinding inflates
 * the row and checks that its image view exists, and getType gives a fixed view-type id.
 */
package hotel.service.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import coil.request.ImageRequest;

import app.binding2.HotelImageBinding;

import ru.cybenia.app.R;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class HotelImageItem extends ModelAbstractBindingItem<String, HotelImageBinding> {

    /**
     * The URL becomes the item's model and is read back through getModel in bindView.
     */
    public HotelImageItem(String url) {
        super(url);
    }

    @Override
    public void bindView(HotelImageBinding binding, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        // A null model skips the request and falls through to the placeholder line at the end.
        String url = (String) getModel();
        if (url != null) {
            AppCompatImageView appCompatImageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageView");
            Context context = appCompatImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Coil's image loader for this context is used, so requests share its cache and
            // settings.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = appCompatImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(url);
            builder.target(appCompatImageView);
            // The same drawable serves as placeholder and error image, so a failed download looks
            // like an empty slot.
            builder.placeholder(R.drawable.img_hotel_placeholder);
            builder.error(R.drawable.img_hotel_placeholder);
            // enqueue returns a handle for the request, so with a URL the method returns here and
            // the request, not the line below, sets the image.
            if (imageLoader.enqueue(builder.build()) != null) {
                return;
            }
        }
        // No image url: show the placeholder directly
        binding.imageView.setImageResource(R.drawable.img_hotel_placeholder);
    }

    @Override
    public HotelImageBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_hotel_image, parent, false);
        int viewId = R.id.imageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        return new HotelImageBinding((FrameLayout) view, imageView);
    }

    @Override
    public int getType() {
        // Fixed view-type id shared by all photo rows.
        return R.id.hotel_image_id;
    }
}
