/*
 * Koin lookup for PrefsWrapper. TripsPagePresenter's prefsWrapper lazy field runs it once, on
 * first access.
 */
package ru.cybenia.app.presentation.trips;

import prefs.PrefsWrapper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterPrefsProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterPrefsProvider(KoinComponent component) {
    // Arity 0, matching Function0's invoke with no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A scope-owning component supplies the instance from its own scope; any other component falls
    // back to the Koin root scope, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null);
  }
}
