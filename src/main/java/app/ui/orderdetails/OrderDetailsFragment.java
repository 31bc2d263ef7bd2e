/*
 * Container fragment whose launch screen is a trip details screen for the order id stored in its
 * arguments, built lazily on first request.
 */
package app.ui.orderdetails;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.ui.bottomsheet.ContainerFragment;

import app.module.FragmentNavFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.Screen;

public final class OrderDetailsFragment extends ContainerFragment {
    public static final Companion Companion = new Companion();
    public final Lazy viewModel;

    public static final class Companion {
    }

    public OrderDetailsFragment() {
        super(null, 1, null);
        // Reading arguments is deferred to invoke because arguments are usually attached only
        // after the constructor returns; requireArguments throws if none were set.
        final class ScreenProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return FragmentNavFactory.tripDetailsArgsWithDefaults(OrderDetailsFragment.this.requireArguments().getLong("order_id"), Boolean.FALSE, 12);
            }

            public ScreenProvider() {
                super(0);
            }
        }
        this.viewModel = (Lazy) LazyKt.lazy(new ScreenProvider());
    }

    @Override
    public final Screen getLaunchScreen() {
        // The first call builds and caches the screen, and later calls return the same instance.
        return (FragmentScreen) viewModel.getValue();
    }
}
