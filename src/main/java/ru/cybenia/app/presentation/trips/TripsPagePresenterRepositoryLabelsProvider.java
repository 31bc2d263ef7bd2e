/*
 * Koin lookup for RepositoryLabelProvider. TripsPagePresenter's repositoryLabelProvider lazy field
 * invokes it once, on the first getValue.
 */
package ru.cybenia.app.presentation.trips;

import app.repository.RepositoryLabelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterRepositoryLabelsProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterRepositoryLabelsProvider(KoinComponent component) {
    // An arity of 0 matches Function0, because invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // A KoinScopeComponent is resolved from its own scope; any other component is resolved from
    // the root scope of its Koin instance, with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RepositoryLabelProvider.class), null, null);
  }
}
