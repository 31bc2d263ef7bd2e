package checkout;

import android.os.BaseBundle;
import android.os.Bundle;

import bd.p_2;

import cd.k_2;
import cd.m_2;

import app.task.a2_2;

import moxy.PresenterScopeKt;

import oc.o_2;

import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;

import trainpresenter.TrainCheckoutCoroutine;

/**
 * Result callback for the duplicate check. Checkout continues only when the result bundle carries
 * "duplicate_result" set to true.
 */
public final class DuplicateResultListener extends m_2 implements p_2 {
    public final TorraVanCheckoutFragment fragment;

    public DuplicateResultListener(TorraVanCheckoutFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    // Fragment result callback: continues the checkout when the "duplicate_result" flag is set.
    @Override
    public final Object I(Object key, Object result) {
        String requestKey = (String) key;
        BaseBundle bundle = (Bundle) result;
        k_2.g(requestKey, "<anonymous parameter 0>");
        k_2.g(bundle, "bundle");
        // A bundle without the flag reads as false, so the checkout then stays where it is.
        if (bundle.getBoolean("duplicate_result")) {
            // A new trip books the ticket directly. Otherwise checkout continues in a coroutine
            // launched in the presenter's scope.
            if (this.fragment.getPresenter().isNewTrip()) {
                this.fragment.getPresenter().bookTicket();
            } else {
                TorraVanCheckoutPresenter presenter = this.fragment.getPresenter();
                a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new TrainCheckoutCoroutine(presenter, null), 3);
            }
        }
        return o_2.a;
    }
}
