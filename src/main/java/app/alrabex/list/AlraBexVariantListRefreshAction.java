package app.alrabex.list;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.variant.alrabex.list.AlraBexVariantListFragment;

/**
 * No-argument callback that asks the VIP hall variant list fragment to refresh.
 */
public final class AlraBexVariantListRefreshAction extends m_2 implements bd.a_2 {

    public final AlraBexVariantListFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return o_2.a;
    }

    public AlraBexVariantListRefreshAction(AlraBexVariantListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
