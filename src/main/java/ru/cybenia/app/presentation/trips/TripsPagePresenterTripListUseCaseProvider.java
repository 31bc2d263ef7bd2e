/*
 * Koin lookup for TripListUseCase. TripsPagePresenter's tripListUseCase lazy field runs it once,
 * on first access.
 */
package ru.cybenia.app.presentation.trips;

import app.trip.TripListUseCase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterTripListUseCaseProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterTripListUseCaseProvider(KoinComponent component) {
    // Arity 0, in line with Function0's argument-free invoke.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // Looks the type up in the component's own scope if it owns one, otherwise in the Koin root
    // scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TripListUseCase.class), null, null);
  }
}
