package app.alrabex.list;

import app.navigation2.AppNavigator;

import app.navigation4.FragmentScreenKt;

import app.alrabex.AlraBexVariantItem;

import bd.r_2;

import cd.c0_2;
import cd.m_2;

import jd.d_2;

import oc.h_2;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.list.AlraBexVariantListFragment;

import ua.j_2;

/**
 * Four-argument click handler for the VIP hall variant list. Only AlraBexVariantItem clicks open
 * the details screen.
 */
public final class AlraBexVariantClickAction extends m_2 implements r_2 {

    public final AlraBexVariantListFragment fragment;

    @Override
    public final Object H(Object o, Object o1, Object o2, Object o3) {
        // The third argument is the clicked item. The other arguments are not used here.
        j_2 item = (j_2) o2;
        boolean handled = item instanceof AlraBexVariantItem;
        if (handled) {
            AppNavigator navigator = fragment.getPresenterNav();
            AlraBexVariantListPresenter presenter = fragment.getPresenterFilter();
            // The trip id comes from the presenter's first delegated property and is unboxed from
            // Number.
            long tripId = ((Number) presenter.tripIdDelegate.getValue(presenter, AlraBexVariantListPresenter.PROPERTIES[0])).longValue();
            AlraBexTicketFilter ticketFilter = fragment.getPresenterFilter().getTicketFilter();
            AlraBexVariant variant = (AlraBexVariant) ((AlraBexVariantItem) item).u;
            d_2 fragmentClass = c0_2.a(AlraBexVariantDetailsFragment.class);
            h_2[] pairs = new h_2[3];
            pairs[0] = new h_2<>("trip_id", tripId);
            pairs[1] = new h_2<>("filtering", ticketFilter);
            pairs[2] = new h_2<>("variant", variant);
            navigator.navigateTo(FragmentScreenKt.fragmentScreen(fragmentClass, pairs));
        }
        // True only when navigation happened. Other item types give false.
        return handled;
    }

    public AlraBexVariantClickAction(AlraBexVariantListFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
