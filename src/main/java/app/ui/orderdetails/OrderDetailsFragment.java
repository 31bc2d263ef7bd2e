package app.ui.orderdetails;

import app.ui.bottomsheet.ContainerFragment;

import app.module.FragmentNavFactory;

import oc.e_2;
import oc.l_2;

import screens.FragmentScreen;
import screens.Screen;

public final class OrderDetailsFragment extends ContainerFragment {
    public static final Companion Companion = new Companion();
    public final l_2 viewModel;

    public static final class Companion {
    }

    public OrderDetailsFragment() {
        super(null, 1, null);
        final class ScreenProvider extends cd.m_2 implements bd.a_2 {
            @Override
            public final Object invoke() {
                // Reads the arguments when invoked, so they must be attached by then.
                // requireArguments throws without them, and a missing "order_id" reads as 0.
                return FragmentNavFactory.tripDetailsArgsShort(OrderDetailsFragment.this.requireArguments().getLong("order_id"), Boolean.FALSE, 12);
            }

            public ScreenProvider() {
                super(0);
            }
        }
        this.viewModel = (l_2) e_2.a(new ScreenProvider());
    }

    @Override
    public final Screen getLaunchScreen() {
        // The provider's result must be a FragmentScreen, or this cast throws.
        return (FragmentScreen) viewModel.getValue();
    }
}
