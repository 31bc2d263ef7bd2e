/*
 * A container fragment whose launch screen is the splash fragment. The screen object is created
 * once in the constructor, and every getLaunchScreen call returns that same instance.
 */
package app.ui.splash;

import app.ui.bottomsheet.ContainerFragment;
import kotlin.jvm.internal.Reflection;
import app.navigation4.FragmentScreenKt;
import ru.cybenia.app.ui.fragment.splash.SplashFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.Screen;

public final class SplashFragmentViewModel extends ContainerFragment {
    public final FragmentScreen fragmentScope;

    public SplashFragmentViewModel() {
        super(null, 1, null);
        this.fragmentScope = FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(SplashFragment.class));
    }

    @Override
    public final Screen getLaunchScreen() {
        return this.fragmentScope;
    }
}
