/*
 * Shows one airline logo as a circular image in a FastAdapter list. createBinding requires the
 * inflated layout to be the image view itself, and bindView hands that view to a Coil request that
 * loads logoUri asynchronously and crops it into a circle.
 */
package app.avia.adapter;

import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.ItemAviaLogoBinding;

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.clicks.ImageViewHelper;

import java.util.List;

import coil.request.ImageRequest;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public final class AviaLogoItem extends AbstractBindingItem {
    public final Uri logoUri;

    public AviaLogoItem(Uri logoUri) {
        this.logoUri = logoUri;
    }

    @Override
    public final int getType() {
        // Fixed view type shared by every logo item.
        return R.ViewIds.avia_logo_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_avia_logo, viewGroup, false);
        if (inflate != null) {
            return new ItemAviaLogoBinding((AppCompatImageView) inflate);
        }
        // Thrown only if inflation yields null; the layout's root must be an AppCompatImageView,
        // or the cast fails.
        throw new NullPointerException("rootView");
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemAviaLogoBinding imageBinding = (ItemAviaLogoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(imageBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(imageBinding, list);
        AppCompatImageView root = imageBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        Uri uri = this.logoUri;
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(root, "context");
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(uri);
        builder.target(root);
        builder.transformations(new CircleCropTransformation());
        // Hardware bitmaps are turned off below API 28; from API 28 up the request keeps Coil's
        // default.
        boolean hardwareSupported = true;
        if (Build.VERSION.SDK_INT < 28) {
            hardwareSupported = false;
        }
        if (!hardwareSupported) {
            builder.allowHardware(Boolean.FALSE);
        }
        // enqueue returns at once; the image is set on the view when loading finishes.
        imageLoader.enqueue(builder.build());
    }
}
