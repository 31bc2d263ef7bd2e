package pelroria;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment;

/**
 * Callback that refreshes the held checkout fragment each time it is invoked. It keeps a strong
 * reference to that fragment.
 */
public final class CyroNorCheckoutAction extends m_2 implements bd.a_2 {
    public final CyroNorCheckoutFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return o_2.a;
    }

    public CyroNorCheckoutAction(CyroNorCheckoutFragment cyroNorCheckoutFragment) {
        super(0);
        fragment = cyroNorCheckoutFragment;
    }
}
