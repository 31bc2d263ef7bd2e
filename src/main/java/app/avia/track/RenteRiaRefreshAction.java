package app.avia.track;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.trips.track.GarvaLinTrackFragment;

/**
 * No-argument callback that asks the given flight track fragment to refresh.
 */
public final class RenteRiaRefreshAction extends m_2 implements bd.a_2 {

    public final GarvaLinTrackFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return o_2.a;
    }

    public RenteRiaRefreshAction(GarvaLinTrackFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
