/*
 * A container fragment whose launch screen is a Cicerone fragment screen for SettingsFragment. The
 * screen is built once per instance in the field initializer, and getLaunchScreen returns that
 * same object on every call.
 */
package app.ui.settings;

import kotlin.jvm.internal.Reflection;
import app.ui.bottomsheet.ContainerFragment;

import app.navigation4.FragmentScreenKt;

import ru.cybenia.app.ui.fragment.settings.SettingsFragment;

public final class SettingsViewModelProvider extends ContainerFragment {

    public final com.github.terrakok.cicerone.androidx.FragmentScreen settingsViewModel = FragmentScreenKt.fragmentScreen(
            Reflection.getOrCreateKotlinClass(SettingsFragment.class)
    );

    public SettingsViewModelProvider() {
        super(null, 1, null);
    }

    @Override
    public final com.github.terrakok.cicerone.Screen getLaunchScreen() {
        return settingsViewModel;
    }
}
