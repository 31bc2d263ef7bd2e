package app.ui.transfer;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.v_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ItemTransferVariantBinding;
import app.task.PriceFormatter;
import app.task.TextViewUtils;
import app.ui.clicks.ImageViewHelper;

import coil.chain.g_2;

import cd.k_2;

import k3.i_2;

import pc.q_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import s1.a_2;

import wa.c_2;

import java.util.List;

/**
 * List item for one transfer variant. It shows the price in the given currency, the car photo, the
 * fare title, the capacity and the car models.
 */
public final class TransferVariantItem extends c_2 {
    public final String currencySymbol;

    public final int type;

    @Override
    public final int getType() {
        return this.type;
    }

    public TransferVariantItem(TransferVariant linkedVariant, String currencySymbol) {
        super(linkedVariant);
        k_2.g(linkedVariant, "linkedVariant");
        k_2.g(currencySymbol, "currencySymbol");
        this.currencySymbol = currencySymbol;
        // Every instance reports the same type, the transfer item view ID resource.
        this.type = R.id.transfer_variant_item_id;
    }

    @Override
    public final a_2 r(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching, so the parent only supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.item_transfer_variant, viewGroup, false);
        // i always holds the ID currently being looked up, so the exception below names the first
        // missing view.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) v_2.j(inflate, R.id.barrier);
        if (barrier != null) {
            i = R.id.carImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) v_2.j(inflate, R.id.carImageView);
            if (appCompatImageView != null) {
                i = R.id.separator;
                // The barrier and the separator must exist in the layout but are not kept in the
                // binding.
                if (v_2.j(inflate, R.id.separator) != null) {
                    i = R.id.transferCarTextView;
                    CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) v_2.j(inflate, R.id.transferCarTextView);
                    if (customMaterialTextView != null) {
                        i = R.id.transfer_fare_capacity_text_view;
                        CustomMaterialTextView customMaterialTextView2 = (CustomMaterialTextView) v_2.j(inflate, R.id.transfer_fare_capacity_text_view);
                        if (customMaterialTextView2 != null) {
                            i = R.id.transferFareTextView;
                            CustomMaterialTextView customMaterialTextView3 = (CustomMaterialTextView) v_2.j(inflate, R.id.transferFareTextView);
                            if (customMaterialTextView3 != null) {
                                i = R.id.transferPriceTextView;
                                CustomMaterialTextView customMaterialTextView4 = (CustomMaterialTextView) v_2.j(inflate, R.id.transferPriceTextView);
                                if (customMaterialTextView4 != null) {
                                    return new ItemTransferVariantBinding((ConstraintLayout) inflate, appCompatImageView, customMaterialTextView, customMaterialTextView2, customMaterialTextView3, customMaterialTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent, for example "Missing required view with ID:
        // " followed by that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void p(a_2 binding, List list) {
        String priceText;
        ItemTransferVariantBinding itemBinding = (ItemTransferVariantBinding) binding;
        k_2.g(binding, "binding");
        k_2.g(list, "payloads");
        // The base class binds first, before the fields below are filled in.
        super.p(binding, list);
        TextView textView = itemBinding.transferPriceTextView;
        String formatPrice = PriceFormatter.formatPrice(((TransferVariant) u).getPrice(), false);
        String symbol = this.currencySymbol;
        k_2.g(symbol, "currencySymbol");
        // "$" uses the no-space format with the symbol passed first. Every other symbol uses the
        // spaced format with the price passed first.
        if (k_2.b(symbol, "$")) {
            priceText = TextViewUtils.format(R.string.price_formatted_no_white_space, symbol, formatPrice);
        } else {
            priceText = TextViewUtils.format(R.string.price_formatted, formatPrice, symbol);
        }
        textView.setText(priceText);
        AppCompatImageView appCompatImageView = itemBinding.carImageView;
        k_2.f(appCompatImageView, "carImageView");
        Uri photoUrl = ((TransferVariant) u).getCarClass().getPhotoUrl();
        g_2 imageLoader = ImageViewHelper.getImageLoader(appCompatImageView, "context");
        Context context = appCompatImageView.getContext();
        k_2.f(context, "context");
        // Builds a load request for the car photo that targets this image view, then hands it to
        // the loader.
        i_2.a_2 builder = new i_2.a_2(context);
        builder.c = photoUrl;
        builder.e(appCompatImageView);
        imageLoader.a(builder.a());
        itemBinding.transferFareTextView.setText(((TransferVariant) u).getCarClass().getTitle());
        itemBinding.transferFareCapacityTextView.setText(TextViewUtils.format(R.string.service_transfer_fare_capacity, Integer.valueOf(((TransferVariant) u).getCarClass().getCapacity())));
        // When q_2.n0 returns null, an empty string is used, so the car line never shows "null".
        String models = q_2.n0(((TransferVariant) u).getCarClass().getModels());
        itemBinding.transferCarTextView.setText(TextViewUtils.format(R.string.service_transfer_car_variants, models == null ? "" : models));
    }
}
