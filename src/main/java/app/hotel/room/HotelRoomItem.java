/*
 * Binds one hotel room into a card in a FastAdapter list: name, VAT line, price for the whole
 * stay, meal and cancellation indicators, corporate badge, an alleVo restriction icon and a paged
 * image gallery. The constructor stores the room and callbacks and sets up the two image adapter
 * fields. createBinding builds the RoomItemBinding that bindView later receives, and bindView
 * fills every view from the room each time the card is bound. The pager's page counter
 * (RoomImagePageCallback) and its image click handler (RoomImageClickHandler) read back into this
 * item, so they use the room and image list of the item last bound to that view.
 */
package app.hotel.room;

import androidx.core.content.res.ResourcesCompat;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.BindingContext;
import app.binding2.RoomItemBinding;
import listeners.FragmentActionClickListener;
import app.core.EventHolder;
import app.core.InterceptorChain;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.ui.click2.ActionClickListener;
import app.update.CommonUtilsKt;
import app.view.ViewExtensions;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import hotel.service.item.HotelImageItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;


import java.time.LocalDateTime;

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.hotel.HotelImage;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.VatStatusType;

public final class HotelRoomItem extends AbstractBindingItem<RoomItemBinding> {
    // Property references backing the delegated image adapter fields.
    public static final KProperty<Object>[] PROPERTIES = new KProperty[] {
            Reflection.property1(new PropertyReference1Impl(HotelRoomItem.class, "imageItemAdapter", "getImageItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(HotelRoomItem.class, "imageFastAdapter", "getImageFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))
    };
    /**
     * Resource id returned by getType as this item's view type.
     */
    public final int roomItemId;
    /**
     * Holds the image ItemAdapter that bindView refills on each bind and that
     * RoomImagePageCallback reads the page count from.
     */
    public final EventHolder<Object, HotelImageItem> imageItemAdapter;
    /**
     * Supplies the adapter set on the image ViewPager2 and the object that receives the image
     * click handler.
     */
    public final InterceptorChain<Object, HotelImageItem> imageFastAdapter;
    public final HotelRoom room;
    /**
     * Number of nights; bindView multiplies the per-night recommended price by it.
     */
    public final int nights;
    /**
     * Shown with the price; the "$" symbol switches to a format that puts the symbol before the
     * amount without a space.
     */
    public final String currencySymbol;
    /**
     * The alleVo icon is visible only when this list has at least one entry.
     */
    public final List<AlleVoRestriction> alleVo;
    public final Function1<List<AlleVoRestriction>, Unit> alleVoClickListener;
    public final Function1<HotelRoom, Unit> roomClickListener;
    /**
     * Receives the room's full image list and the tapped page position; RoomImageClickHandler
     * calls it.
     */
    public final Function2<List<HotelImage>, Integer, Unit> roomImageClickListener;

    public HotelRoomItem(
            HotelRoom room,
            int nights,
            List<AlleVoRestriction> alleVo,
            String currencySymbol,
            Function1<? super List<AlleVoRestriction>, Unit> alleVoClickListener,
            Function1<? super HotelRoom, Unit> roomClickListener,
            Function2<? super List<HotelImage>, ? super Integer, Unit> roomImageClickListener
    ) {
        this.roomItemId = ru.cybenia.app.R.id.room_item_id;
        this.imageItemAdapter = new EventHolder<>();
        // The function hands InterceptorChain a one-element list holding the same ItemAdapter that
        // imageItemAdapter holds, so the pager adapter and the list refilled in bindView refer to
        // one item adapter.
        this.imageFastAdapter = new InterceptorChain<>(
                new Function0<List<ItemAdapter<HotelImageItem>>>() {
                    @Override
                    public final List<ItemAdapter<HotelImageItem>> invoke() {
                        return CollectionsKt.listOf(HotelRoomItem.this.imageItemAdapter.getState(HotelRoomItem.PROPERTIES[0]));
                    }
                });
        this.room = room;
        this.nights = nights;
        this.alleVo = alleVo;
        this.currencySymbol = currencySymbol;
        // Unchecked casts store the wildcard-typed callbacks in the fields' exact function types.
        this.alleVoClickListener = (Function1) alleVoClickListener;
        this.roomClickListener = (Function1) roomClickListener;
        this.roomImageClickListener = (Function2) roomImageClickListener;
    }

    @Override
    public void bindView(RoomItemBinding binding, List payloads) {
        super.bindView(binding, payloads);

        // Clicks on the whole card and on the restriction icon go to listener objects built from
        // this item and an integer code; what happens on click is decided in those classes.
        binding.rootView.setOnClickListener(new FragmentActionClickListener(this, 14));

        View alleVoView = binding.alleVoRestrictions;
        ViewExtensions.setVisible(alleVoView, CollectionsKt.any(this.alleVo));

        alleVoView.setOnClickListener(new ActionClickListener(this, 15));

        binding.hotelRoomNameView.setText(this.room.getName());

        TextView vatView = binding.hotelRoomVatView;
        VatStatusType vatType = this.room.getVatType();
        String vatText;
        // DISABLED shows the VAT type's title string alone and ENABLED formats that title with the
        // VAT value passed through PriceFormatter. Any other constant throws
        // NoWhenBranchMatchedException, so a new VatStatusType value needs its own branch here.
        switch (vatType) {
            case DISABLED:
                BindingContext.getContext(binding);
                vatText = ViewUtils.getString(this.room.getVatType().getTitleRes());
                break;
            case ENABLED:
                vatText = ViewUtils.formatString(BindingContext.getContext(binding),
                        this.room.getVatType().getTitleRes(),
                        PriceFormatter.formatPrice(this.room.getVatValue(), false));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        vatView.setText(vatText);

        TextView priceView = binding.hotelRoomPriceView;
        String currencySymbol = this.currencySymbol;
        BigDecimal recommendedPrice = this.room.getRecommendedPrice();
        // The price covers the whole stay: a recommended price of 2500 over 3 nights gives 7500
        // before formatting, and 0 nights gives 0.
        BigDecimal totalPrice = recommendedPrice.multiply(BigDecimal.valueOf(this.nights));
        String formattedPrice = PriceFormatter.formatPrice(totalPrice, false);
        // For "$" the no-whitespace string gets the symbol first and the amount second; any other
        // symbol uses price_formatted with the amount first and the symbol second.
        priceView.setText("$".equals(currencySymbol)
                ? ViewUtils.getFormattedString(ru.cybenia.app.R.string.price_formatted_no_white_space,
                        currencySymbol, formattedPrice)
                : ViewUtils.getFormattedString(ru.cybenia.app.R.string.price_formatted, formattedPrice,
                        currencySymbol));

        HotelRoom.RoomDetails roomDetails = this.room.getRoomDetails();
        // Both indicators use the same pair of colors: iconBlueLight when the room has meals or
        // allows cancellation, inactiveButton otherwise. Each color both tints the icon and colors
        // the matching text.
        int mealColor = roomDetails.getHasMeal() ?
                ru.cybenia.app.R.color.iconBlueLight :
                ru.cybenia.app.R.color.inactiveButton;
        int refundColor = roomDetails.isCancellationAvailable() ?
                ru.cybenia.app.R.color.iconBlueLight :
                ru.cybenia.app.R.color.inactiveButton;
        AppCompatImageView maybeIcon = binding.ivMeal;
        ViewUtils.setTintColor(maybeIcon, mealColor);
        TextView maybeTextView = binding.hotelRoomMealIndicatorView;
        Resources resources = BindingContext.getResources(binding);
        maybeTextView.setTextColor(ResourcesCompat.getColor(resources, mealColor, null));
        String mealIndicatorLabel = roomDetails.getMealDescription();
        // A room with no meal description shows the no-meal string rather than an empty label.
        if (mealIndicatorLabel == null) {
            BindingContext.getContext(binding);
            mealIndicatorLabel = ViewUtils.getString(ru.cybenia.app.R.string.service_hotel_no_meal);
        }
        maybeTextView.setText(mealIndicatorLabel);
        AppCompatImageView yesIcon = binding.ivRefund;
        ViewUtils.setTintColor(yesIcon, refundColor);
        TextView yesTextView = binding.hotelRoomRefundIndicatorView;
        yesTextView.setTextColor(ResourcesCompat.getColor(BindingContext.getResources(binding), refundColor, null));
        LocalDateTime cancelDate = roomDetails.getCancellationLimitDate();
        String cancelIndicatorLabel;
        // With a cancellation limit date the label embeds it in the pattern day.month.year
        // hours:minutes; without one the no-cancellation string is shown. The refund color above
        // comes from isCancellationAvailable, not from this date.
        if (cancelDate != null) {
            cancelIndicatorLabel = ViewUtils.formatString(
                    BindingContext.getContext(binding),
                    ru.cybenia.app.R.string.hotel_room_cancellation_formatted,
                    CommonUtilsKt.formatTemporal(cancelDate, "dd.MM.yyyy HH:mm"));
        } else {
            BindingContext.getContext(binding);
            cancelIndicatorLabel = ViewUtils.getString(ru.cybenia.app.R.string.hotel_room_cancellation_none);
        }
        yesTextView.setText(cancelIndicatorLabel);

        TextView pictureIndicatorLabel = binding.serviceImagesIndicatorView;
        // The counter is hidden for rooms without images; it starts at page 1 of the image count,
        // and RoomImagePageCallback updates it as pages change.
        ViewExtensions.setVisible(pictureIndicatorLabel, !this.room.getRoomImages().isEmpty());
        pictureIndicatorLabel.setText(ViewUtils.getFormattedString(
                ru.cybenia.app.R.string.service_hotel_picture_indicator, 1, this.room.getRoomImages().size()));

        List<HotelImage> roomImages = this.room.getRoomImages();
        // Sizes each list from its source collection, falling back to 10 only when the source is
        // not a Collection.
        ArrayList<String> roomImageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roomImages, 10));
        for (HotelImage image : roomImages) {
            roomImageUrls.add(image.getImageUrl());
        }
        ArrayList<HotelImageItem> hotelRoomImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roomImageUrls, 10));
        for (String imageUrl : roomImageUrls) {
            // One gallery page per URL in the room's image order, so a page position is also an
            // index into getRoomImages.
            hotelRoomImages.add(new HotelImageItem(imageUrl));
        }
        // A room without pictures still shows a single placeholder page.
        List<HotelImageItem> reloadDestination = hotelRoomImages.isEmpty() ?
                CollectionsKt.listOf(new HotelImageItem(null)) :
                hotelRoomImages;

        // The gallery items are replaced on every bind, so a recycled card does not keep showing
        // the previous room's images.
        this.imageItemAdapter.getState(PROPERTIES[0]).setNewList(reloadDestination, false);

        MaterialTextView corporateView = binding.corporateView;
        // The badge follows the room's own corporate flag.
        ViewExtensions.setVisible(corporateView, this.room.isCorporate());

        ViewPager2 viewPager = binding.roomImagePagerView;
        // The adapter is set again on each bind because this pager view may have shown another
        // item before. Up to three pages on each side of the current one are kept created
        // offscreen.
        viewPager.setAdapter(this.imageFastAdapter.getChain(PROPERTIES[1]));
        viewPager.setOffscreenPageLimit(3);
        // The pager view is reused across items, so the callback from an earlier bind is kept in a
        // view tag and unregistered here. Without this, each rebind would add another callback,
        // and old ones would keep writing counts from earlier items into the counter.
        Object previousCallback = viewPager.getTag(ru.cybenia.app.R.id.roomImagePagerView);
        if (previousCallback instanceof ViewPager2.OnPageChangeCallback) {
            viewPager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) previousCallback);
        }
        // The new callback holds this binding and this item, so its counts come from this item's
        // image adapter.
        RoomImagePageCallback pageCallback = new RoomImagePageCallback(binding, this);
        viewPager.registerOnPageChangeCallback(pageCallback);
        viewPager.setTag(ru.cybenia.app.R.id.roomImagePagerView, pageCallback);

        // Taps on gallery pages go to RoomImageClickHandler, which ignores the placeholder page of
        // a room without images.
        this.imageFastAdapter.getChain(PROPERTIES[1]).setOnClickListener(new RoomImageClickHandler(this));
    }

    @Override
    public RoomItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to the parent; the list adds the root itself.
        View inflate = inflater.inflate(ru.cybenia.app.R.layout.item_variant_hotel_room_new, parent, false);
        // Each required child is looked up in turn, and missingId is updated before each lookup.
        // When a child is absent the chain of checks stops there and the exception below names
        // that first missing id. The guides and the separator must exist but are not stored in the
        // binding.
        int missingId = ru.cybenia.app.R.id.corporateView;
        MaterialTextView corporateView = (MaterialTextView) ViewBindings.findChildViewById(inflate, ru.cybenia.app.R.id.corporateView);
        if (corporateView != null) {
            missingId = ru.cybenia.app.R.id.guideBottom;
            if (ViewBindings.findChildViewById(inflate, ru.cybenia.app.R.id.guideBottom) != null) {
                missingId = ru.cybenia.app.R.id.guideEnd;
                if (ViewBindings.findChildViewById(inflate, ru.cybenia.app.R.id.guideEnd) != null) {
                    missingId = ru.cybenia.app.R.id.guideStart;
                    if (ViewBindings.findChildViewById(inflate, ru.cybenia.app.R.id.guideStart) != null) {
                        missingId = ru.cybenia.app.R.id.hotelRoomMealIndicatorView;
                        MaterialTextView mealIndicatorView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                ru.cybenia.app.R.id.hotelRoomMealIndicatorView);
                        if (mealIndicatorView != null) {
                            missingId = ru.cybenia.app.R.id.hotelRoomNameView;
                            MaterialTextView nameView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                    ru.cybenia.app.R.id.hotelRoomNameView);
                            if (nameView != null) {
                                missingId = ru.cybenia.app.R.id.hotelRoomPriceView;
                                MaterialTextView priceView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                        ru.cybenia.app.R.id.hotelRoomPriceView);
                                if (priceView != null) {
                                    missingId = ru.cybenia.app.R.id.hotelRoomRefundIndicatorView;
                                    MaterialTextView refundIndicatorView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                            ru.cybenia.app.R.id.hotelRoomRefundIndicatorView);
                                    if (refundIndicatorView != null) {
                                        missingId = ru.cybenia.app.R.id.hotelRoomVatView;
                                        MaterialTextView vatView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                                ru.cybenia.app.R.id.hotelRoomVatView);
                                        if (vatView != null) {
                                            missingId = ru.cybenia.app.R.id.ivMeal;
                                            AppCompatImageView mealIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                    ru.cybenia.app.R.id.ivMeal);
                                            if (mealIcon != null) {
                                                missingId = ru.cybenia.app.R.id.ivRefund;
                                                AppCompatImageView refundIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                        ru.cybenia.app.R.id.ivRefund);
                                                if (refundIcon != null) {
                                                    missingId = ru.cybenia.app.R.id.roomImagePagerView;
                                                    ViewPager2 imagePager = (ViewPager2) ViewBindings.findChildViewById(inflate,
                                                            ru.cybenia.app.R.id.roomImagePagerView);
                                                    if (imagePager != null) {
                                                        missingId = ru.cybenia.app.R.id.separator;
                                                        if (ViewBindings.findChildViewById(inflate, ru.cybenia.app.R.id.separator) != null) {
                                                            missingId = ru.cybenia.app.R.id.serviceImagesIndicatorView;
                                                            MaterialTextView imagesIndicatorView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                                                                    ru.cybenia.app.R.id.serviceImagesIndicatorView);
                                                            if (imagesIndicatorView != null) {
                                                                missingId = ru.cybenia.app.R.id.alleVoRestrictions;
                                                                AppCompatImageView alleVoRestrictions = (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                                        ru.cybenia.app.R.id.alleVoRestrictions);
                                                                if (alleVoRestrictions != null) {
                                                                    // The inflated root must be a MaterialCardView for
                                                                    // this cast to succeed.
                                                                    return new RoomItemBinding((MaterialCardView) inflate,
                                                                            corporateView, mealIndicatorView, nameView,
                                                                            priceView, refundIndicatorView, vatView,
                                                                            mealIcon, refundIcon, imagePager,
                                                                            imagesIndicatorView, alleVoRestrictions);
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
        }
        // Only reached when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String missing = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell this item's view type apart from other item types in
        // the same list.
        return this.roomItemId;
    }
}
