/*
 * Container fragment whose launch screen is built from four values in its arguments bundle: the
 * is_user flag, the user id, the age and the country id, all handed to
 * FragmentNavFactory.documentArgs.
 */
package app.ui.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.module.FragmentNavFactory;
import app.ui.bottomsheet.ContainerFragment;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class UserArgsFragment extends ContainerFragment {
    public final Lazy component;

    public UserArgsFragment() {
        super(null, 1, null);
        // Lazily builds the screen from the user values passed in the fragment arguments.
        final class ScreenFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return FragmentNavFactory.instance.documentArgs(UserArgsFragment.this.requireArguments().getBoolean("is_user"), UserArgsFragment.this.requireArguments().getLong("key_user_id"), UserArgsFragment.this.requireArguments().getInt("key_user_age"), UserArgsFragment.this.requireArguments().getLong("key_user_country_id"));
            }

            public ScreenFactory() {
                super(0);
            }
        }
        // Deferring the work to the first getValue lets setArguments run after this constructor;
        // requireArguments throws if the bundle is still missing at that point.
        this.component = (Lazy) LazyKt.lazy(new ScreenFactory());
    }

    @Override
    public final Screen getLaunchScreen() {
        // The cast requires documentArgs to return a FragmentScreen; Lazy hands back the same
        // instance on every later call.
        return (FragmentScreen) this.component.getValue();
    }
}
