/*
 * Koin lookup for ErrorReporter. TripsPagePresenter's errorReporter lazy field runs it once, on
 * first access.
 */
package ru.cybenia.app.presentation.trips;

import app.error.ErrorReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterErrorReporterProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterErrorReporterProvider(KoinComponent component) {
    // An arity of 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A component with its own scope resolves from it; any other component uses its Koin root
    // scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
  }
}
