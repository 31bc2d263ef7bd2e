/*
 * Koin lookup for SettingsUseCase. SettingsPresenter's setCurrencyUseCase lazy field invokes it
 * once, on first access.
 */
package ru.cybenia.app.presentation.settings;

import app.profile.usecase.SettingsUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterSettingsUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterSettingsUseCaseProvider(KoinComponent component) {
    // An arity of 0 matches Function0, whose invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // Resolves from the component's own scope when it is a KoinScopeComponent, otherwise from the
    // Koin root scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsUseCase.class), null, null);
  }
}
