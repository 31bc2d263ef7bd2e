/*
 * Serves two click actions on the settings screen, chosen by the type passed at construction. Type
 * 0 opens the language selector sheet; every other value disables the clicked view and launches a
 * presenter coroutine. Both paths use the SettingsFragment given at construction. The sheet path
 * throws if the fragment has no context when clicked.
 */
package app.ui.settings;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.settings.NotificationsTimeLimitSwitchContinuation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.BuildersKt;

import fragments.FragmentInstantiator;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.settings.SettingsPresenter;
import ru.cybenia.app.ui.fragment.selector.LanguageSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.settings.SettingsFragment;

import app.ui.util.ViewExtensionsKt;

public final class SettingsLanguageClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        KProperty[] propertyArr;
        switch (this.type) {
            case 0:
                Fragment this_$receiver = this.fragment;
                propertyArr = SettingsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this_$receiver, "this$0");
                KClass clazz = Reflection.getOrCreateKotlinClass(LanguageSelectorBottomSheetFragment.class);
                // The language sheet takes no arguments, so the bundle built from this array is
                // empty.
                Pair[] args = new Pair[0];
                // The simple class name doubles as the fragment tag, so the shown sheet can be
                // looked up by that name in the child fragment manager.
                String tag = clazz.getSimpleName();
                FragmentManager childFragmentManager = this_$receiver.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = this_$receiver.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Bundle argsBundle = BundleKt.bundleOf(Arrays.copyOf(args, args.length));
                ((LanguageSelectorBottomSheetFragment) FragmentInstantiator.instantiate(clazz, childFragmentManager.getFragmentFactory(),
                        requireContext.getClassLoader(), argsBundle)).show(this_$receiver.getChildFragmentManager(), tag);
                return;
            default:
                SettingsFragment this_$receiver2 = this.fragment;
                propertyArr = SettingsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this_$receiver2, "this$0");
                Intrinsics.checkNotNull(view);
                // Disabling the view first means further taps on it are ignored until something
                // else enables it again.
                ViewExtensionsKt.setEnabledAnimated(view, false);
                SettingsPresenter presenter = this_$receiver2.getPresenter();
                // The work runs in the presenter's scope with the presenter passed in, so it is
                // tied to the presenter's life rather than to the view's.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter),  kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationsTimeLimitSwitchContinuation(presenter, null));
                return;
        }
    }

    public SettingsLanguageClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
