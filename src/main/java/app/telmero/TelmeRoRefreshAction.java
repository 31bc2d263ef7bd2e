package app.telmero;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.telmero.TelmeRoFragment;

/**
 * No-argument callback that asks the given mile card fragment to refresh.
 */
public final class TelmeRoRefreshAction extends m_2 implements bd.a_2 {

    public final TelmeRoFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return o_2.a;
    }

    public TelmeRoRefreshAction(TelmeRoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
