/*
 * Koin lookup for SystemMessageSender. TripsPagePresenter's systemMessageSender lazy field runs it
 * once, and the sender then feeds SendAlertFunction on load errors.
 */
package ru.cybenia.app.presentation.trips;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TripsPagePresenterMessageSenderProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public TripsPagePresenterMessageSenderProvider(KoinComponent component) {
    // An arity of 0 fits Function0, whose invoke takes no arguments.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // Resolves from the component's own scope when it has one, otherwise from the Koin root scope.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
  }
}
