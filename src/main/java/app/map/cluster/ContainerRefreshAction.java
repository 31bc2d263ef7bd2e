package app.map.cluster;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantContainerFragment;

import bd.a_2;

import cd.m_2;

import oc.o_2;

/**
 * Callback that calls refresh on the given container fragment each time it is invoked, returning
 * o_2.a.
 */
public final class ContainerRefreshAction extends m_2 implements a_2 {
    public final HotelVariantContainerFragment fragment;

    public ContainerRefreshAction(HotelVariantContainerFragment hotelVariantContainerFragment) {
        super(0);
        this.fragment = hotelVariantContainerFragment;
    }

    @Override
    public final Object invoke() {

        this.fragment.refresh();
        return o_2.a;
    }
}
