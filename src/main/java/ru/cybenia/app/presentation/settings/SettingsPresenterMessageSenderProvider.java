/*
 * Koin lookup for SystemMessageSender. SettingsPresenter's systemMessageSenderOver lazy field runs
 * it once, on first access.
 */
package ru.cybenia.app.presentation.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterMessageSenderProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterMessageSenderProvider(KoinComponent component) {
    // An arity of 0 matches the no-argument invoke of Function0.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // Looks the type up in the component's own scope when it owns one, otherwise in the Koin root
    // scope, without qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
  }
}
