package trips.request;

import cd.m_2;

import bd.a_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.desktop.request.TripRequestsFragment;

public final class TripRequestsRefreshAction extends m_2 implements a_2 {
    public final TripRequestsFragment tripRequestsFragment;

    public TripRequestsRefreshAction(TripRequestsFragment fragment) {
        super(0);
        this.tripRequestsFragment = fragment;
    }

    /**
     * Each call refreshes the fragment passed at construction. The action keeps that fragment for
     * its whole lifetime.
     */
    @Override
    public final Object invoke() {
        this.tripRequestsFragment.refresh();
        return o_2.a;
    }
}
