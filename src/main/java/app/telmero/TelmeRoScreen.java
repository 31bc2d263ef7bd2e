/*
 * Container fragment whose first screen is a TelmeRoFragment, passed this container's own is_user
 * flag and user id. The target screen is built lazily on the first getLaunchScreen call and
 * cached. The arguments must therefore be set before that call, and later changes to them are not
 * seen.
 */
package app.telmero;

import app.navigation4.FragmentScreenKt;

import app.ui.bottomsheet.ContainerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import ru.cybenia.app.ui.fragment.telmero.TelmeRoFragment;

/**
 * Bottom-sheet container whose launch screen is a TelmeRoFragment built from this screen's own
 * arguments.
 */
public final class TelmeRoScreen extends ContainerFragment {

    public final Lazy lazyScreen;

    public TelmeRoScreen() {
        // Base constructor with its default arguments
        super(null, 1, null);
        final class ScreenFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // requireArguments throws if the container has no arguments; a missing key yields
                // false here and 0L on the next line.
                boolean isUser = TelmeRoScreen.this.requireArguments().getBoolean("is_user");
                long userId = TelmeRoScreen.this.requireArguments().getLong("user_id");
                KClass fragmentClass = Reflection.getOrCreateKotlinClass(TelmeRoFragment.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("is_user", isUser);
                // The id is read under "user_id" but passed on under "userId".
                pairs[1] = new Pair<>("userId", userId);
                return FragmentScreenKt.fragmentScreen(fragmentClass, pairs);
            }

            public ScreenFactory() {
                super(0);
            }
        }
        lazyScreen = (Lazy) LazyKt.lazy(new ScreenFactory());
    }

    @Override
    public final com.github.terrakok.cicerone.Screen getLaunchScreen() {
        return (com.github.terrakok.cicerone.androidx.FragmentScreen) lazyScreen.getValue();
    }
}
