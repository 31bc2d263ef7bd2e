/*
 * Koin lookup for TripQueryUseCase. TripsPagePresenter's tripQueryUseCase lazy field invokes it
 * once, on its first getValue.
 */
package ru.cybenia.app.presentation.trips;

import app.trip.TripQueryUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterTripQueryUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterTripQueryUseCaseProvider(KoinComponent component) {
    // An arity of 0 matches the no-argument invoke of Function0.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A component with its own scope resolves there; any other component uses its Koin root scope,
    // without qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TripQueryUseCase.class), null, null);
  }
}
