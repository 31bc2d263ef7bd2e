/*
 * A FastAdapter list item that shows one ServiceType as an image tile. The constructor fixes the
 * view type to a single resource id and takes the adapter identifier from the service's code.
 * createBinding inflates the item_additional_service layout and checks that its one required child
 * exists. bindView then loads the service's image resource into that child through Coil and picks
 * white or light-blue colours for the icon and its frame. The colours follow the selected flag
 * already set on the image view, not anything held in the model.
 */
package items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.ItemAdditionalServiceBinding;
import app.task.ViewUtils;
import app.ui.clicks.ImageViewHelper;

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import coil.request.ImageRequest;

import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.ServiceType;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class ServiceSelectorItem extends ModelAbstractBindingItem {

    @Override public final int getType() {
        return viewType;
    }


    public ServiceSelectorItem(ServiceType serviceType) {
        super(serviceType);
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        viewType = R.id.service_selector_item_id;
        // The identifier comes from the service code, so two items built from ServiceTypes with
        // the same code get the same identifier.
        identifier = serviceType.getCode();
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        // createBinding always returns an ItemAdditionalServiceBinding, so this cast holds for any
        // binding this item created.
        ItemAdditionalServiceBinding framePairImageBinding = (ItemAdditionalServiceBinding) binding;
        Intrinsics.checkNotNullParameter(framePairImageBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(framePairImageBinding, payloads);

        AppCompatImageView button = framePairImageBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(button, "button");
        // Coil is given the drawable resource id as its request data, and the image view is the
        // target.
        int imageRes = ((ServiceType) getModel()).getImageRes();
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(button, "context");
        Integer data = imageRes;
        Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(data);
        builder.target(button);
        // enqueue schedules the load and returns at once, so the image can appear after bindView
        // has finished.
        imageLoader.enqueue(builder.build());

        // The selection state is read back from the view itself, so the colours reflect whatever
        // selected flag the view holds when it is bound.
        boolean selected = framePairImageBinding.imageView.isSelected();
        // Selected tiles get a white icon on a light-blue frame.
        if (selected) {
            AppCompatImageView button1 = framePairImageBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(button1, "button");
            ViewUtils.setImageTint(button1, R.color.white);
            FrameLayout background = framePairImageBinding.secondFrame;
            Intrinsics.checkNotNullExpressionValue(background, "background");
            ViewUtils.setBackgroundColorRes(background, R.color.iconBlueLight);
        } else if (!selected) {
            FrameLayout background2 = framePairImageBinding.secondFrame;
            Intrinsics.checkNotNullExpressionValue(background2, "background");
            ViewUtils.setBackgroundColorRes(background2, R.color.white);
            AppCompatImageView button3 = framePairImageBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(button3, "button");
            ViewUtils.setImageTint(
                    button3, R.color.iconBlueLight);
        }

    }


    @Override
    public final ViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_additional_service, parent, false);
        FrameLayout rootView1 = (FrameLayout) rootView;
        int i = R.id.button;
        // The layout must contain the child with id button; if it is absent, binding fails with an
        // exception naming the resource.
        AppCompatImageView button = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root FrameLayout is passed as both the binding root and secondFrame, so the
        // background colours set in bindView land on the root view.
        return new ItemAdditionalServiceBinding(rootView1, rootView1, button);
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    /**
     * This starts as the service code but can be replaced through setIdentifier.
     */
    public long identifier;

    public final ServiceType getServiceType() {
        return (ServiceType) getModel();
    }
    public final int viewType;

}
