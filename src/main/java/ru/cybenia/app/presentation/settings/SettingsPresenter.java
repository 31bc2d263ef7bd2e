/*
 * Presenter for the settings screen. On first attach it shows progress, launches
 * LoadDataContinuation in the presenter scope (loadData repeats the same launch), and subscribes
 * to currency events, which it forwards to the view. Its dependencies are lazy fields resolved
 * through Koin on first use. The static helpers take the presenter as an argument and act on its
 * view state and stored userProfile.
 */
package ru.cybenia.app.presentation.settings;

import app.error.ErrorReporter;

import app.events.EventBus;

import app.module.SearchParam;

import app.profile.usecase.CurrencyUseCase;
import app.profile.usecase.GetUserProfileUseCase;
import app.profile.usecase.SetUserNotificationUseCase;
import app.profile.usecase.SettingsUseCase;

import app.settings.LoadDataContinuation;
import app.settings.SettingsInputHandler;
import app.settings.SettingsView;

import app.task.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Reflection;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.global.presentation.BasePresenter;

import java.util.List;

@InjectViewState
public final class SettingsPresenter extends BasePresenter<SettingsView> implements EventBus.Listener {

  /**
   * Every Lazy here is SYNCHRONIZED: its provider runs once, under a lock, on the first getValue,
   * and later reads return that same instance.
   */
  public final Lazy<SettingsUseCase> setCurrencyUseCase = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterSettingsUseCaseProvider(this));

  public final Lazy<GetUserProfileUseCase> getUserProfileUseCase = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterUserProfileUseCaseProvider(this));

  public final Lazy<CurrencyUseCase> loadCurrenciesUseCase = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterCurrencyUseCaseProvider(this));

  public final Lazy setUserNotificationUseCase = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterNotificationUseCaseProvider(this));

  public final Lazy systemMessageSenderOver = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterMessageSenderProvider(this));

  public final Lazy<ErrorReporter> notificationErrorHandler = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterErrorReporterProvider(this));

  public final Lazy eventBus = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new SettingsPresenterEventBusProvider(this));

  /**
   * Profile that notifyDataChanged hands back to the view; it is null until something assigns it.
   */
  public UserProfile userProfile;
  /**
   * Starts as Kotlin's shared empty list rather than null.
   */
  public List<Currency> currencies = EmptyList.INSTANCE;
  public Currency currency;
  public Currency selectedCurrency;

  @Override
  public final void onFirstViewAttach() {
    super.onFirstViewAttach();

    // Progress is shown before the load starts; on an error, hideProgress in
    // handleNotificationError takes it down.
    getViewState().showProgress();

    // Only SearchParam.CurrencyParam is subscribed below, so this registration brings onEvent no
    // other event type.
    CoroutineLauncher.launch(
        PresenterScopeKt.getPresenterScope(this),
        null,
        null,
        new LoadDataContinuation(this, null), 3);

    ((EventBus) eventBus.getValue()).subscribe(
        Reflection.getOrCreateKotlinClass(SearchParam.CurrencyParam.class), this);
  }

  /**
   * Passes the currency carried by a CurrencyParam to the view and ignores any other SearchParam.
   */
  @Override
  public final void onEvent(SearchParam event) {
    if (event instanceof SearchParam.CurrencyParam) {
      getViewState().onCurrencyUpdated(((SearchParam.CurrencyParam) event).currency);
    }
  }

  @Override
  public final void onDestroy() {
    ((EventBus) eventBus.getValue()).unsubscribe(this);
    // The listener leaves the bus before super.onDestroy, so no event arrives during teardown.
    super.onDestroy();
  }

  public static final void handleNotificationError(SettingsPresenter presenter, Throwable error) {
    // The error is reported under the tag "setUserNotificationUseCase", with a
    // SettingsInputHandler bound to this presenter as the follow-up; after that, progress is
    // hidden.
    presenter.notificationErrorHandler.getValue().handleError(error, "setUserNotificationUseCase", new SettingsInputHandler(presenter));
    presenter.getViewState().hideProgress();
  }

  public static final SetUserNotificationUseCase getSetUserNotificationUseCase(SettingsPresenter presenter) {
    // The cast is needed because setUserNotificationUseCase is a raw Lazy; the first call triggers
    // the Koin lookup.
    return (SetUserNotificationUseCase) presenter.setUserNotificationUseCase.getValue();
  }

  /** Loads the currencies and the user's profile again (the retry of a failed load). */
  public final void loadData() {
    CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new LoadDataContinuation(this, null), 3);
  }

  public static final void handleError(SettingsPresenter presenter, Throwable error) {
    // Follows the same path as handleNotificationError, so errors from here carry the notification
    // tag as well.
    handleNotificationError(presenter, error);
  }

  /** A setting was not saved: the view shows the profile as it still is, its switches enabled again. */
  public static final void notifyDataChanged(SettingsPresenter presenter) {
    presenter.getViewState().populateData(presenter.userProfile);
  }

  /**
   * Returns the SetUserNotificationUseCase; the SettingsUseCase held in setCurrencyUseCase is not
   * read here.
   */
  public static final SetUserNotificationUseCase getSettingsUseCase(SettingsPresenter presenter) {
    return getSetUserNotificationUseCase(presenter);
  }

  public static final void showSaved(SettingsPresenter presenter) {
    presenter.getViewState().showSaved();
  }
}
