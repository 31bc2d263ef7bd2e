/*
 * Koin lookup for EventBus. TripsPagePresenter's eventBus lazy field invokes it once, on the first
 * getValue.
 */
package ru.cybenia.app.presentation.trips;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterEventBusProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterEventBusProvider(KoinComponent component) {
    // Arity 0, as required by Function0's argument-free invoke.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A KoinScopeComponent resolves from its own scope; any other component resolves from its Koin
    // root scope, without qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
  }
}
