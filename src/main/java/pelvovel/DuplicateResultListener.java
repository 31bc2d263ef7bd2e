/*
 * A two-argument Kotlin function taking a key and a Bundle, bound to the hotel checkout fragment.
 * The key is not used; only the bundle's duplicate_result flag matters. When that flag is true, a
 * new trip goes straight to bookTicket on the presenter. Otherwise a coroutine in the presenter's
 * scope runs SetPassengersContinuation. A false or absent flag does nothing, since getBoolean
 * returns false for a missing key.
 */
package pelvovel;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hotel.checkout.tasks.SetPassengersContinuation;

import app.task.CoroutineLauncher;

import moxy.PresenterScopeKt;

import kotlin.Unit;

import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment;

public final class DuplicateResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {

    public DuplicateResultListener(HotelVariantCheckoutFragment fragment) {
        // The 2 passed to Lambda is the function's arity and matches Function2.
        super(2);
        this.fragment = fragment;
    }

    public final HotelVariantCheckoutFragment fragment;

    @Override
    public final Unit invoke(String key, Bundle bundle) {
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Nothing happens unless this flag is explicitly true.
        if (bundle.getBoolean("duplicate_result")) {
            if (this.fragment.getPresenter().isTripNew()) {
                this.fragment.getPresenter().bookTicket();
            } else {
                HotelVariantCheckoutPresenter presenter = this.fragment.getPresenter();
                // The presenter is read once and passed both as the scope owner and to the
                // continuation, so both refer to the same instance.
                CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null,
                        new SetPassengersContinuation(presenter, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
