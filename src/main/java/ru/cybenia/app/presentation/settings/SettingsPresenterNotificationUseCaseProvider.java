/*
 * Koin lookup for SetUserNotificationUseCase. It backs SettingsPresenter's
 * setUserNotificationUseCase lazy field and is invoked once, on the first getValue.
 */
package ru.cybenia.app.presentation.settings;

import app.profile.usecase.SetUserNotificationUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterNotificationUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterNotificationUseCaseProvider(KoinComponent component) {
    // Arity 0, as Function0 requires for an invoke with no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A component with its own scope is resolved there; any other component is resolved from its
    // Koin root scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SetUserNotificationUseCase.class), null, null);
  }
}
