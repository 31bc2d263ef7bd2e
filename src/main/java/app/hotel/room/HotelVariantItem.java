/*
 * Binds a HotelVariant search result into a card showing a text rating, a star bar, name,
 * thumbnail, address, total price with currency symbol, a corporate badge and an alleVo
 * restriction icon. The model is kept by the superclass and read through getModel on each bind.
 * The identifier starts as the model id so the adapter can match this item across list updates.
 * createBinding inflates the card and checks that its required children exist, and bindView then
 * fills them from the model and the constructor arguments.
 */
package app.hotel.room;

import coil.ImageLoader;
import coil.Coil;
import coil.size.Scale;
import coil.request.ImageRequest;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import viewbinding.BindingContext;
import app.binding2.HotelVariantBinding;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.view.ViewExtensions;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.willy.ratingbar.BaseRatingBar;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import trips.list.ClickHandler;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.hotel.Rating;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelVariantItem extends ModelAbstractBindingItem<HotelVariant, HotelVariantBinding> {
    /**
     * Resource id returned by getType as this card's view type.
     */
    public final int itemType;

    public final String currencySymbol;

    /**
     * The restriction icon is visible only when this list has at least one entry.
     */
    public final List<AlleVoRestriction> alleVo;

    /**
     * Badge visibility comes from this constructor flag, not from the model.
     */
    public final boolean corporate;

    public final Function1<List<AlleVoRestriction>, Unit> alleVoClickListener;

    /**
     * Starts as the variant's id and can be replaced through setIdentifier.
     */
    public long identifier;

    public HotelVariantItem(HotelVariant data, List<AlleVoRestriction> alleVo, boolean corporate, String currencySymbol, Function1<? super List<AlleVoRestriction>, Unit> alleVoClickListener) {
        super(data);
        this.alleVo = alleVo;
        this.corporate = corporate;
        this.currencySymbol = currencySymbol;
        this.alleVoClickListener = (Function1) alleVoClickListener;
        this.identifier = data.getId();
        this.itemType = R.id.hotel_search_item_id;
    }

    @Override
    public final long getIdentifier() {
        // FastAdapter reads this value to recognise the item when the list changes.
        return this.identifier;
    }

    @Override
    public final void setIdentifier(long value) {
        this.identifier = value;
    }

    @Override
    public void bindView(BindingViewHolder<HotelVariantBinding> holder, List<?> payloads) {
        super.bindView(holder, payloads);
        HotelVariantBinding binding = holder.getBinding();
        HotelVariant.Rating variantRating = getModel().getRating();
        Number value;
        // A missing rating object or a null rating value both fall back to 0.0 before
        // Rating.Companion turns the number into the display text.
        if (variantRating == null || (value = variantRating.getValue()) == null) {
            value = 0.0;
        }
        Rating rating = Rating.Companion.createFromRating(value);
        binding.serviceRatingDescView.setText(rating.getRatingString(BindingContext.getContext(binding)));

        View view = binding.alleVoRestrictions;
        ViewExtensions.setVisible(view, CollectionsKt.any(this.alleVo));

        // Icon clicks go to a ClickHandler built from this item and an integer code.
        view.setOnClickListener(new ClickHandler(this, 23));

        // Stars are divided by ten for the bar: a model value of 45 shows as 4.5.
        binding.serviceRatingView.setRating(getModel().getStars() / 10.0F);

        binding.hotelVariantNameView.setText(getModel().getName());

        ShapeableImageView imageView = binding.hotelVariantImageView;
        // Coil loads the thumbnail asynchronously into the image view, scaled to fill it. The same
        // placeholder drawable is shown while loading and when loading fails. Hardware bitmaps are
        // turned off for this request.
        Uri thumbnailUrl = getModel().getThumbnailUrl();
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(thumbnailUrl);
        builder.target(imageView);
        builder.scale(Scale.FILL);
        builder.placeholder(R.drawable.img_hotel_placeholder);
        builder.error(R.drawable.img_hotel_placeholder);
        builder.allowHardware(Boolean.FALSE);
        imageLoader.enqueue(builder.build());
        binding.hotelVariantAddressView.setText(getModel().getAddress());

        TextView textView = binding.hotelVariantPriceView;
        String symbol = this.currencySymbol;
        // A null total price becomes an empty amount, so the card shows only the currency symbol
        // formatted around an empty string.
        BigDecimal totalPrice = getModel().getTotalPrice();
        String formattedPrice;
        if (totalPrice != null) {
            formattedPrice = PriceFormatter.formatPrice(totalPrice, false);
        } else {
            formattedPrice = null;
        }
        if (formattedPrice == null) {
            formattedPrice = "";
        }
        // Same placement rule as HotelRoomItem: "$" goes before the amount with no space, and any
        // other symbol goes after it.
        textView.setText("$".equals(symbol)
                ? ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, formattedPrice)
                : ViewUtils.getFormattedString(R.string.price_formatted, formattedPrice, symbol));
        MaterialTextView corporateView = binding.corporateView;
        ViewExtensions.setVisible(corporateView, this.corporate);
    }

    @Override
    public HotelVariantBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_variant_hotel_new, parent, false);
        // missingId is updated before each lookup, so the exception below names the first absent
        // child. The guides, price label, price barrier, rating container and price separator must
        // exist but are not stored in the binding.
        int missingId = R.id.corporateView;
        MaterialTextView corporateView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.corporateView);
        if (corporateView != null) {
            missingId = R.id.guideEnd;
            if (ViewBindings.findChildViewById(inflate, R.id.guideEnd) != null) {
                missingId = R.id.guideStart;
                if (ViewBindings.findChildViewById(inflate, R.id.guideStart) != null) {
                    missingId = R.id.hotelVariantAddressView;
                    MaterialTextView addressView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.hotelVariantAddressView);
                    if (addressView != null) {
                        missingId = R.id.hotelVariantImageView;
                        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.hotelVariantImageView);
                        if (imageView != null) {
                            missingId = R.id.hotelVariantNameView;
                            MaterialTextView nameView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.hotelVariantNameView);
                            if (nameView != null) {
                                missingId = R.id.hotelVariantPriceLabelView;
                                if (ViewBindings.findChildViewById(inflate, R.id.hotelVariantPriceLabelView) != null) {
                                    missingId = R.id.hotelVariantPriceView;
                                    MaterialTextView priceView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                            R.id.hotelVariantPriceView);
                                    if (priceView != null) {
                                        missingId = R.id.hotelVariantPricesBarrier;
                                        if (ViewBindings.findChildViewById(inflate, R.id.hotelVariantPricesBarrier) != null) {
                                            missingId = R.id.ratingContainer;
                                            if (ViewBindings.findChildViewById(inflate, R.id.ratingContainer) != null) {
                                                missingId = R.id.separatorPrice;
                                                if (ViewBindings.findChildViewById(inflate, R.id.separatorPrice) != null) {
                                                    missingId = R.id.serviceRatingDescView;
                                                    MaterialTextView ratingDescView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                                            R.id.serviceRatingDescView);
                                                    if (ratingDescView != null) {
                                                        missingId = R.id.serviceRatingView;
                                                        BaseRatingBar ratingBar = (BaseRatingBar) ViewBindings.findChildViewById(inflate,
                                                                R.id.serviceRatingView);
                                                        if (ratingBar != null) {
                                                            missingId = R.id.alleVoRestrictions;
                                                            AppCompatImageView alleVoRestrictions = (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                                    R.id.alleVoRestrictions);
                                                            if (alleVoRestrictions != null) {
                                                                // The inflated root must be a MaterialCardView for
                                                                // this cast to succeed.
                                                                return new HotelVariantBinding((MaterialCardView) inflate,
                                                                        corporateView, addressView, imageView, nameView,
                                                                        priceView, ratingDescView, ratingBar,
                                                                        alleVoRestrictions);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required child was not found; the resource name of missingId goes
        // into the message.
        String missing = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public int getType() {
        // Lets FastAdapter tell this card's view type apart from other item types.
        return this.itemType;
    }
}
