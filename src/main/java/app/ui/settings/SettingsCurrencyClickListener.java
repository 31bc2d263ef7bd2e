/*
 * Serves two click actions on the settings screen, picked by the type given at construction. Type
 * 0 opens the currency selector sheet; any other value disables the clicked view and starts a
 * presenter coroutine. Both paths work on the SettingsFragment held at construction. The sheet
 * path needs the fragment attached, since requireContext throws otherwise.
 */
package app.ui.settings;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.settings.NotificationsUpcomingTravelSwitchContinuation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.BuildersKt;

import fragments.FragmentInstantiator;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.settings.SettingsPresenter;
import ru.cybenia.app.ui.fragment.selector.CurrencySelectorBottomSheet;
import ru.cybenia.app.ui.fragment.settings.SettingsFragment;

import app.ui.util.ViewExtensionsKt;

public final class SettingsCurrencyClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        KProperty[] propertyArr;
        switch (this.type) {
            case 0:
                SettingsFragment this_$receiver = this.fragment;
                propertyArr = SettingsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this_$receiver, "this$0");
                // The sheet's Kotlin class supplies both the class to instantiate and the tag,
                // which is its simple name.
                KClass clazz = Reflection.getOrCreateKotlinClass(CurrencySelectorBottomSheet.class);
                Pair[] args = new Pair[2];
                // The presenter's currency list and current currency are read at click time and
                // reach the sheet as arguments under the keys currency_list and current_currency.
                args[0] = new Pair("currency_list", this_$receiver.getPresenter().currencies);
                args[1] = new Pair("current_currency", this_$receiver.getPresenter().currency);
                String tag = clazz.getSimpleName();
                FragmentManager childFragmentManager = this_$receiver.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = this_$receiver.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // bundleOf takes its pairs as varargs, so the array is copied and spread into it.
                Bundle argsBundle = BundleKt.bundleOf(Arrays.copyOf(args, args.length));
                ((CurrencySelectorBottomSheet) FragmentInstantiator.instantiate(clazz, childFragmentManager.getFragmentFactory(),
                        requireContext.getClassLoader(), argsBundle)).show(this_$receiver.getChildFragmentManager(), tag);
                return;
            default:
                SettingsFragment this_$receiver2 = this.fragment;
                propertyArr = SettingsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this_$receiver2, "this$0");
                Intrinsics.checkNotNull(view);
                // A disabled view no longer receives clicks, so repeated taps cannot launch the
                // coroutine again. Nothing in this listener enables the view again.
                ViewExtensionsKt.setEnabledAnimated(view, false);
                SettingsPresenter presenter = this_$receiver2.getPresenter();
                // The coroutine runs in the presenter's scope with the presenter passed in, so it
                // is tied to the presenter's life rather than to this view's.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationsUpcomingTravelSwitchContinuation(presenter, null));
                return;
        }
    }

    public SettingsCurrencyClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
