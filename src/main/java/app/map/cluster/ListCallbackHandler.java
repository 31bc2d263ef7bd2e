package app.map.cluster;

import android.view.View;

import bd.q_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

import ua.j_2;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

public final class ListCallbackHandler extends m_2 implements q_2 {

    public final HotelVariantListFragment fragment;

    public ListCallbackHandler(HotelVariantListFragment hotelVariantListFragment) {
        super(3);
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final Object l(Object o1, Object o2, Object o3) {
        View view = (View) o1;
        j_2 listItem = (j_2) o2;

        ((Number) o3).intValue();
        k_2.g(view, "<anonymous parameter 0>");
        k_2.g(listItem, "<anonymous parameter 1>");
        HotelVariantListFragment hotelVariantListFragment = this.fragment;
        // Every call navigates back whatever view, item or position was passed; the arguments are
        // only cast and checked.
        hotelVariantListFragment.getViewModel().navigateBack();

        return o_2.a;
    }
}
