/*
 * Koin lookup for EventBus, run once by SettingsPresenter's eventBus lazy field on its first
 * getValue.
 */
package ru.cybenia.app.presentation.settings;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterEventBusProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterEventBusProvider(KoinComponent component) {
    // An arity of 0 fits Function0, because invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A KoinScopeComponent resolves from its own scope; any other component falls back to the root
    // scope of its Koin instance.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
  }
}
