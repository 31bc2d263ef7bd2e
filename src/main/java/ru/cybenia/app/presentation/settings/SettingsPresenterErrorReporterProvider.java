/*
 * Koin lookup for ErrorReporter, run once by SettingsPresenter's notificationErrorHandler lazy
 * field when it is first read.
 */
package ru.cybenia.app.presentation.settings;

import app.error.ErrorReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsPresenterErrorReporterProvider extends Lambda implements Function0 {

  public final KoinComponent component;

  public SettingsPresenterErrorReporterProvider(KoinComponent component) {
    // Arity 0, matching the argument-free invoke of Function0.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = this.component;
    // Resolves from the component's own scope if it has one, otherwise from the Koin root scope,
    // with no qualifier or parameters.
    return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
  }
}
