/*
 * Handles a click on a row of the hotel variant list. Only rows that are HotelVariantItem open the
 * hotel through the list fragment's presenter, and every click reports itself as handled.
 */
package app.map.cluster;

import com.mikepenz.fastadapter.IAdapter;
import app.hotel.room.HotelVariantItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import desktop.delegate.ArgumentValidator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

import com.mikepenz.fastadapter.IItem;

public final class HotelItemClickHandler extends Lambda implements Function4 {
    public final HotelVariantListFragment fragment;

    public HotelItemClickHandler(HotelVariantListFragment hotelVariantListFragment) {
        super(4);
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        IAdapter itemAdapter = (IAdapter) adapter;

        IItem listItem = (IItem) item;
        // The arguments pass through ArgumentValidator before any use. The position must be a
        // Number, or the cast throws ClassCastException.
        ArgumentValidator.validateArguments((Number) position, itemAdapter, "<anonymous parameter 1>", listItem, "item");

        if (listItem instanceof HotelVariantItem) {
            // The item's model is cast to HotelVariant, so a HotelVariantItem must wrap that type.
            this.fragment.getPresenter().openHotel((HotelVariant) ((HotelVariantItem) listItem).getModel());
        }
        // TRUE is returned even when the item is not a HotelVariantItem and nothing was done.
        return Boolean.TRUE;
    }
}
