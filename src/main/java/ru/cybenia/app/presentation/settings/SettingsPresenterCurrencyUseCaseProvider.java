/*
 * Koin lookup for CurrencyUseCase. SettingsPresenter's loadCurrenciesUseCase lazy field calls
 * invoke once, on first access.
 */
package ru.cybenia.app.presentation.settings;

import app.profile.usecase.CurrencyUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterCurrencyUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterCurrencyUseCaseProvider(KoinComponent component) {
    // An arity of 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A component that owns a scope resolves from that scope; any other component uses its Koin
    // root scope. No qualifier or parameters are passed.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CurrencyUseCase.class), null, null);
  }
}
