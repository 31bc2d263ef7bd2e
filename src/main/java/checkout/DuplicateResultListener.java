/*
 * Fragment-result callback for the checkout screen, written as a two-argument Kotlin function. It
 * reads a boolean flag from the result bundle. When the flag is set, it either books the ticket
 * directly or starts a checkout coroutine in the presenter's scope, depending on whether the
 * presenter reports a new trip.
 */
package checkout;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;

import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;

import trainpresenter.TrainCheckoutCoroutine;

public final class DuplicateResultListener extends Lambda implements Function2 {
    public final TorraVanCheckoutFragment fragment;

    public DuplicateResultListener(TorraVanCheckoutFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    // Fragment result callback: continues the checkout when the "duplicate_result" flag is set.
    @Override
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        BaseBundle bundle = (Bundle) result;
        // The request key is only null-checked; which branch runs depends on the bundle alone.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A bundle without this key yields false, so the callback then does nothing.
        if (bundle.getBoolean("duplicate_result")) {
            if (this.fragment.getPresenter().isNewTrip()) {
                this.fragment.getPresenter().bookTicket();
            } else {
                TorraVanCheckoutPresenter presenter = this.fragment.getPresenter();
                // The coroutine is launched without waiting for it, so the callback returns Unit
                // at once.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrainCheckoutCoroutine(presenter, null));
            }
        }
        return Unit.INSTANCE;
    }
}
