package app.ui.settings;

import app.ui.bottomsheet.ContainerFragment;

import app.navigation4.FragmentScreenKt;

import ru.cybenia.app.ui.fragment.settings.SettingsFragment;

public final class SettingsViewModelProvider extends ContainerFragment {

    /**
     * This screen is built once per instance, and getLaunchScreen returns the same object every
     * time. It points at SettingsFragment.
     */
    public final u4.f_2 settingsViewModel = FragmentScreenKt.fragmentScreen(
            cd.c0_2.a(SettingsFragment.class)
    );

    public SettingsViewModelProvider() {
        super(null, 1, null);
    }

    @Override
    public final u4.d_2 getLaunchScreen() {
        return settingsViewModel;
    }
}
