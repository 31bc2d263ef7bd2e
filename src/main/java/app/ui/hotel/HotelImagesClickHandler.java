/*
 * Handles a click on a hotel image in a list by building a DismissiblePopup over the images of the
 * presenter's current hotel variant, starting at the clicked position. The listener receives the
 * clicked view, the adapter, the item and the position. The image URLs are taken from the
 * presenter's variant, not from the clicked item.
 */
package app.ui.hotel;

import com.mikepenz.fastadapter.IAdapter;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import hotel.service.item.HotelImageItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import popup.DismissiblePopup;

import ru.cybenia.app.domain.model.variant.hotel.HotelImage;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment;

public final class HotelImagesClickHandler extends Lambda implements Function4 {
    public final HotelVariantDetailsFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        View view = (View) obj;
        IAdapter item = (IAdapter) obj2;
        HotelImageItem hotelImageItem = (HotelImageItem) obj3;
        // The position is handed to the popup unchanged as its start index into the URL list,
        // whose order follows the details' images. For example, the third adapter entry gives 2.
        int position = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(hotelImageItem, "<anonymous parameter 2>");
        // A null view skips the popup but still returns true.
        if (view != null) {
            HotelVariantDetailsFragment this_$receiver = this.fragment;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            HotelVariant hotelVariant = this_$receiver.getPresenter().hotelVariant;
            if (hotelVariant != null) {
                HotelVariant.Details details = hotelVariant.getDetails();
                // A variant without details throws here.
                Intrinsics.checkNotNull(details);
                Iterable<HotelImage> images = details.getImages();
                // Capacity is the image count when images is a Collection, else 10.
                ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                Iterator<HotelImage> image = images.iterator();
                while (image.hasNext()) {
                    urls.add(image.next().getImageUrl());
                }
                new DismissiblePopup(context, view, urls, position);
            } else {
                // A presenter with no hotel variant ends in an uninitialized-property exception,
                // and no popup is built.
                Intrinsics.throwUninitializedPropertyAccessException("hotelVariant");
                throw null;
            }
        }
        return Boolean.TRUE;
    }

    public HotelImagesClickHandler(HotelVariantDetailsFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
