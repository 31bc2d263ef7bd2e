package checkout;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;

/**
 * No-argument callback; invoking it only refreshes the checkout fragment.
 */
public final class CloseFragmentAction extends m_2 implements a_2 {
    public final TorraVanCheckoutFragment fragment;

    public CloseFragmentAction(TorraVanCheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }
}
