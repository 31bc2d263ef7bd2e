package fennodex;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

/**
 * Callback that reloads the transfer checkout by calling the fragment's refresh.
 */
public final class FennoDexReloadLambda extends m_2 implements a_2 {
    public final TransferVariantCheckoutFragment fragment;

    public FennoDexReloadLambda(TransferVariantCheckoutFragment transferVariantCheckoutFragment) {
        super(0);
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }
}
