package app.map.cluster;

import app.hotel.room.HotelVariantItem;

import bd.r_2;

import cd.m_2;

import desktop.delegate.ArgumentValidator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

import ua.j_2;

/**
 * Opens the clicked hotel variant. Items that are not HotelVariantItem are ignored, yet TRUE is
 * returned for every click.
 */
public final class HotelItemClickHandler extends m_2 implements r_2 {
    public final HotelVariantListFragment fragment;

    public HotelItemClickHandler(HotelVariantListFragment hotelVariantListFragment) {
        super(4);
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final Object H(Object view, Object adapter, Object item, Object position) {
        ua.c_2 itemAdapter = (ua.c_2) adapter;

        j_2 listItem = (j_2) item;
        ArgumentValidator.validateArguments((Number) position, itemAdapter, "<anonymous parameter 1>", listItem, "item");

        if (listItem instanceof HotelVariantItem) {
            // u must be a HotelVariant, or the cast throws ClassCastException.
            this.fragment.getPresenter().openHotel((HotelVariant) ((HotelVariantItem) listItem).u);
        }
        return Boolean.TRUE;
    }
}
