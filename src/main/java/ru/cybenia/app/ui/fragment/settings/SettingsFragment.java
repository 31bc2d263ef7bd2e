/*
 * Shows the settings screen with its notification switches, language and currency rows, progress
 * indicator and toolbar, all reached through a FragmentSettingsBinding that a delegate builds with
 * BindingFactory. Moxy injects the SettingsPresenter, which drives the screen through the
 * SettingsView callbacks here: populateData fills the switches from a UserProfile, showProgress
 * and hideProgress toggle the indicator, and the currency callbacks update the currency row. A
 * currency change is shown at once with its row disabled. onCurrencySet re-enables the row, and so
 * does returnPreviousCurrency, which also shows the earlier currency again. onViewCreated sets up
 * insets, the toolbar, click listeners, the language label and its flag image.
 */
package ru.cybenia.app.ui.fragment.settings;

import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import coil.ImageLoader;

import app.insets.WindowInsetsExtensions;

import app.settings.SetCurrencyContinuation;
import app.settings.SettingsView;

import app.task.CoroutineLauncher;
import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import moxy.PresenterScopeKt;
import moxy.presenter.InjectPresenter;

import app.ui.click3.ClickHandler;
import app.ui.click3.DispatchingClickListener;

import app.binding2.FragmentSettingsBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.settings.SettingsPresenter;

import app.ui.settings.SettingsCurrencyClickListener;
import app.ui.settings.SettingsLanguageClickListener;
import app.ui.settings.SettingsRefreshAction;

import app.ui.clicks.ImageViewHelper;

import app.locale.LocalizedStrings;

import app.ui.util.ViewExtensionsKt;

import viewbinding.BindingContext;

public final class SettingsFragment extends BaseFragment implements SettingsView {
    /**
     * Returned by shouldHideSystemUi; nothing in this class changes it from true.
     */
    public boolean backEnabled = true;
    /**
     * Describes the binding property for the delegate's getValue call; getBinding always passes
     * element 0.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{ReflectKt.property(SettingsFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentSettingsBinding;")};
    /**
     * The delegate builds the binding from the fragment's view with BindingFactory.INSTANCE.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    /**
     * Set by SettingsFragment$$PresentersBinder and read through getPresenter, which throws while
     * it is still null.
     */
    @InjectPresenter
    public SettingsPresenter presenter;

    public SettingsFragment() {
        // The base fragment inflates this layout; its root must be a ConstraintLayout, because
        // BindingFactory casts it to one.
        super(Integer.valueOf(R.layout.fragment_settings));
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        // only the static field is read, the value stays unused
        int defaultMode = 0;
        progressView.show(false);
    }

    @Override
    public final void onCurrencyUpdated(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        ConstraintLayout btnCurrency = getBinding().btnCurrency;
        Intrinsics.checkNotNullExpressionValue(btnCurrency, "btnCurrency");
        // Disables the currency row so it cannot be tapped again until onCurrencySet or
        // returnPreviousCurrency re-enables it.
        ViewExtensionsKt.setEnabledAnimated(btnCurrency,false);
        // The chosen currency appears before the presenter has saved it.
        bindCurrency(currency);
        SettingsPresenter presenter = getPresenter();
        // Written before the launch call, so the presenter already holds the new selection when
        // the coroutine is started.
        presenter.selectedCurrency = currency;
        // Starts SetCurrencyContinuation in the presenter's coroutine scope, with the presenter
        // and the chosen currency.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new SetCurrencyContinuation(presenter, currency, null), 3);
    }

    @Override
    public final void populateData(UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Each switch mirrors one profile flag. For example, a profile with status notifications
        // off and the rest on leaves only notificationsStatusSwitchView unchecked.
        getBinding().notificationsStatusSwitchView.setChecked(profile.getShowStatusNotifications());
        getBinding().notificationsMessagesSwitchView.setChecked(profile.getShowMessageNotifications());
        getBinding().notificationsUpcomingTravelSwitchView.setChecked(profile.getShowUpcomingTripsNotifications());
        getBinding().notificationsTimeLimitSwitchView.setChecked(profile.getShowTimeLimitNotifications());
        // Sent through the presenter's view state instead of being called on this fragment
        // directly.
        getPresenter().getViewState().enableAllSwitch();
        Currency currency = getPresenter().currency;
        // presenter.currency may still be null here; the currency row then keeps whatever it
        // showed before.
        if (currency != null) {
            bindCurrency(currency);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The toolbar and the root view both get insets padding, with opposite boolean arguments.
        WindowInsetsExtensions.applyInsetsPadding(toolbar, true, false, 253);
        WindowInsetsExtensions.applyInsetsPadding(view, false, true, 247);
        // Each notification row gets its own listener. SettingsLanguageClickListener and
        // SettingsCurrencyClickListener are built here with 1 and again below with 0 for the
        // language and currency rows, so the integer tells those uses apart.
        getBinding().notificationsMessagesSwitchButton.setOnClickListener(new DispatchingClickListener(this, 18));
        getBinding().notificationsStatusSwitchButton.setOnClickListener(new ClickHandler(this, 22));
        getBinding().notificationsTimeLimitSwitchButton.setOnClickListener(new SettingsLanguageClickListener(this, 1));
        getBinding().notificationsUpcomingTravelSwitchButton.setOnClickListener(new SettingsCurrencyClickListener(this, 1));
        Toolbar navToolbar = getBinding().toolbar;
        navToolbar.setTitle(R.string.settings);
        navToolbar.showNavigation(true);
        navToolbar.setNavigationOnClickListener(new SettingsRefreshAction(this));
        navToolbar.setActionsVisible(false);
        FragmentSettingsBinding binding = getBinding();
        TextView languageLabel = binding.menuItemLabelLanguageView;
        LocalizedStrings localizedStrings = LocalizedStrings.INSTANCE;
        // Only a resolved language equal to "ru" picks Russian; any other value, such as "de",
        // shows lang_en and, below, flag_en.
        languageLabel.setText(ViewUtils.getString(Intrinsics.areEqual(localizedStrings.resolveLanguage(), "ru") ? R.string.lang_ru : R.string.lang_en));
        AppCompatImageView languageFlag = binding.menuItemImageLanguageView;
        Intrinsics.checkNotNullExpressionValue(languageFlag, "menuItemImageLanguageView");
        // resolveLanguage is called again for the flag, so the label and the flag agree only if it
        // returns the same value both times.
        int flagRes = Intrinsics.areEqual(localizedStrings.resolveLanguage(), "ru") ? R.drawable.flag_ru : R.drawable.flag_en;
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(languageFlag, "context");
        Integer data = flagRes;
        Context context = languageFlag.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Builds a Coil request with the drawable ID as data, this image view as target and a
        // circular crop, then enqueues it, so the flag appears asynchronously.
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(data);
        requestBuilder.target(languageFlag);
        requestBuilder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(requestBuilder.build());
        // The language and currency rows get their listeners last, after their label and flag have
        // been set.
        binding.btnLanguage.setOnClickListener(new SettingsLanguageClickListener(this, 0));
        binding.btnCurrency.setOnClickListener(new SettingsCurrencyClickListener(this, 0));
    }

    @Override
    public final boolean shouldHideSystemUi() {
        return this.backEnabled;
    }

    public final SettingsPresenter getPresenter() {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            return settingsPresenter;
        }
        // Throws UninitializedPropertyAccessException if the presenter has not been injected yet;
        // the throw null after it never runs because this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final FragmentSettingsBinding getBinding() {
        // Every view access in this class goes through this call to the delegate.
        return (FragmentSettingsBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        progressView.hide(false);
    }

    @Override
    public final void onCurrencySet() {
        ConstraintLayout btnCurrency = getBinding().btnCurrency;
        Intrinsics.checkNotNullExpressionValue(btnCurrency, "btnCurrency");
        // Undoes the disabling done in onCurrencyUpdated.
        ViewExtensionsKt.setEnabledAnimated(btnCurrency,true);
    }

    public final void bindCurrency(Currency currency) {
        // The symbol goes to menuItemCurrencySymbolView and the name to menuItemLabelCurrencyView;
        // onCurrencyUpdated, populateData and returnPreviousCurrency all share these two writes.
        getBinding().menuItemCurrencySymbolView.setText(currency.getSymbol());
        getBinding().menuItemLabelCurrencyView.setText(currency.getName());
    }

    @Override
    public final void enableAllSwitch() {
        LinearLayout notificationsStatusSwitchButton = getBinding().notificationsStatusSwitchButton;
        Intrinsics.checkNotNullExpressionValue(notificationsStatusSwitchButton, "notificationsStatusSwitchButton");
        // Enables the four notification rows with animation; populateData reaches this through the
        // presenter's view state.
        ViewExtensionsKt.setEnabledAnimated(notificationsStatusSwitchButton,true);

        LinearLayout notificationsMessagesSwitchButton = getBinding().notificationsMessagesSwitchButton;
        Intrinsics.checkNotNullExpressionValue(notificationsMessagesSwitchButton, "notificationsMessagesSwitchButton");
        ViewExtensionsKt.setEnabledAnimated(notificationsMessagesSwitchButton,true);

        LinearLayout notificationsUpcomingTravelSwitchButton = getBinding().notificationsUpcomingTravelSwitchButton;
        Intrinsics.checkNotNullExpressionValue(notificationsUpcomingTravelSwitchButton, "notificationsUpcomingTravelSwitchButton");
        ViewExtensionsKt.setEnabledAnimated(notificationsUpcomingTravelSwitchButton,true);

        LinearLayout notificationsTimeLimitSwitchButton = getBinding().notificationsTimeLimitSwitchButton;
        Intrinsics.checkNotNullExpressionValue(notificationsTimeLimitSwitchButton, "notificationsTimeLimitSwitchButton");
        ViewExtensionsKt.setEnabledAnimated(notificationsTimeLimitSwitchButton,true);
    }

    @Override
    public final void returnPreviousCurrency(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Shows the given currency again in place of the one onCurrencyUpdated displayed, and then
        // re-enables the row.
        bindCurrency(currency);
        ConstraintLayout btnCurrency = getBinding().btnCurrency;
        Intrinsics.checkNotNullExpressionValue(btnCurrency, "btnCurrency");
        ViewExtensionsKt.setEnabledAnimated(btnCurrency,true);
    }
}
