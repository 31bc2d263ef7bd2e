package talletra;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TalleTraFragment;

/**
 * Callback that reloads the trip expenses by calling the fragment's refresh.
 */
public final class TalleTraReloadLambda extends m_2 implements a_2 {
    public final TalleTraFragment fragment;

    public TalleTraReloadLambda(TalleTraFragment talleTraFragment) {
        super(0);
        this.fragment = talleTraFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }
}
