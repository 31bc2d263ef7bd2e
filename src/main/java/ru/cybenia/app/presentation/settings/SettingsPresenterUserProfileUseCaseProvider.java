/*
 * Koin lookup for GetUserProfileUseCase. SettingsPresenter's getUserProfileUseCase lazy field runs
 * it once, on its first getValue.
 */
package ru.cybenia.app.presentation.settings;

import app.profile.usecase.GetUserProfileUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterUserProfileUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterUserProfileUseCaseProvider(KoinComponent component) {
    // Arity 0, in line with Function0's argument-free invoke.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A scope-owning component supplies the instance from its own scope; any other component takes
    // it from the Koin root scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(GetUserProfileUseCase.class), null, null);
  }
}
