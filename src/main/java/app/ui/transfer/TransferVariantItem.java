/*
 * FastAdapter list item that shows one TransferVariant. createBinding inflates
 * item_transfer_variant and checks each required child view, then bindView fills the price, car
 * photo, fare title, capacity and first car model from the model. The currency symbol is fixed per
 * item at construction and decides how the price is laid out.
 */
package app.ui.transfer;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ItemTransferVariantBinding;
import app.task.PriceFormatter;
import app.task.TextViewUtils;
import app.ui.clicks.ImageViewHelper;

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import java.util.List;

public final class TransferVariantItem extends ModelAbstractBindingItem {
    /**
     * Symbol shown with every price; a dollar sign goes before the amount, any other symbol after
     * it.
     */
    public final String currencySymbol;

    /**
     * Same for all instances, so the adapter treats every transfer row as one view type and may
     * reuse their views for each other.
     */
    public final int type;

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * Both arguments must be non-null, as checkNotNullParameter throws otherwise. The variant
     * becomes the item's model and is read back through getModel in bindView.
     */
    public TransferVariantItem(TransferVariant linkedVariant, String currencySymbol) {
        super(linkedVariant);
        Intrinsics.checkNotNullParameter(linkedVariant, "linkedVariant");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        this.currencySymbol = currencySymbol;
        this.type = R.id.transfer_variant_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching to the parent, because RecyclerView adds the row itself.
        View inflate = layoutInflater.inflate(R.layout.item_transfer_variant, viewGroup, false);
        // i always holds the id of the view being checked, so when a lookup fails the exception
        // below can name the missing view.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier);
        if (barrier != null) {
            i = R.id.carImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.carImageView);
            if (appCompatImageView != null) {
                i = R.id.separator;
                // The barrier and separator are only checked for presence; the binding does not
                // keep them.
                if (ViewBindings.findChildViewById(inflate, R.id.separator) != null) {
                    i = R.id.transferCarTextView;
                    CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.transferCarTextView);
                    if (customMaterialTextView != null) {
                        i = R.id.transfer_fare_capacity_text_view;
                        CustomMaterialTextView customMaterialTextView2 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.transfer_fare_capacity_text_view);
                        if (customMaterialTextView2 != null) {
                            i = R.id.transferFareTextView;
                            CustomMaterialTextView customMaterialTextView3 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.transferFareTextView);
                            if (customMaterialTextView3 != null) {
                                i = R.id.transferPriceTextView;
                                CustomMaterialTextView customMaterialTextView4 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.transferPriceTextView);
                                if (customMaterialTextView4 != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one.
                                    return new ItemTransferVariantBinding((ConstraintLayout) inflate, appCompatImageView, customMaterialTextView, customMaterialTextView2, customMaterialTextView3, customMaterialTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i, the id last tried,
        // goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        String priceText;
        ItemTransferVariantBinding itemBinding = (ItemTransferVariantBinding) binding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        TextView textView = itemBinding.transferPriceTextView;
        String formatPrice = PriceFormatter.formatPrice(((TransferVariant) getModel()).getPrice(), false);
        String symbol = this.currencySymbol;
        Intrinsics.checkNotNullParameter(symbol, "currencySymbol");
        // Example: with symbol "$" and a formatted price "120" the no-white-space template
        // receives ("$", "120"); with "€" the other template receives ("120", "€"), so the amount
        // comes first.
        if (Intrinsics.areEqual(symbol, "$")) {
            priceText = TextViewUtils.format(R.string.price_formatted_no_white_space, symbol, formatPrice);
        } else {
            priceText = TextViewUtils.format(R.string.price_formatted, formatPrice, symbol);
        }
        textView.setText(priceText);
        AppCompatImageView appCompatImageView = itemBinding.carImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "carImageView");
        Uri photoUrl = ((TransferVariant) getModel()).getCarClass().getPhotoUrl();
        // Coil loads the car photo asynchronously: the request targets carImageView and is
        // enqueued on that view's image loader, so the image can appear after bindView returns.
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(appCompatImageView, "context");
        Context context = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(photoUrl);
        builder.target(appCompatImageView);
        imageLoader.enqueue(builder.build());
        itemBinding.transferFareTextView.setText(((TransferVariant) getModel()).getCarClass().getTitle());
        // Capacity is boxed as an Integer to fill the format argument; a capacity of 4 becomes the
        // single argument 4.
        itemBinding.transferFareCapacityTextView.setText(TextViewUtils.format(R.string.service_transfer_fare_capacity, Integer.valueOf(((TransferVariant) getModel()).getCarClass().getCapacity())));
        // When CollectionsKt.firstOrNull returns null, an empty string is used, so the car line never shows "null".
        String models = CollectionsKt.firstOrNull(((TransferVariant) getModel()).getCarClass().getModels());
        // Only the first model in the list is shown; later ones never appear.
        itemBinding.transferCarTextView.setText(TextViewUtils.format(R.string.service_transfer_car_variants, models == null ? "" : models));
    }
}
