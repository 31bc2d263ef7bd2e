package app.ui.norvoto;

import bd.a_2;
import cd.m_2;
import oc.o_2;
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment;

/**
 * Action that calls refresh on the detailed VIP hall filter fragment on every invocation.
 */
public final class AlraBexFilterAction extends m_2 implements a_2 {
    public final AlraBexDetailedFilterFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }

    public AlraBexFilterAction(AlraBexDetailedFilterFragment alraBexDetailedFilterFragment) {
        super(0);
        this.fragment = alraBexDetailedFilterFragment;
    }
}
