/*
 * Supplies an Android Context on demand: invoke asks the holder for its Koin instance and fetches
 * Context from that instance's root scope, and UiUtils wraps it in a synchronized Lazy.
 */
package app.locale;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

public final class ContextInvoker extends Lambda<Object> implements Function0<Object> {

  public final KoinComponent holder;

  @Override
  public final Object invoke() {
    KoinComponent component = holder;
    // Context is requested from the root scope with two null arguments.
    return component.getKoin().getScopeRegistry().getRootScope()
        .get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  }

  public ContextInvoker(KoinComponent holder) {
    // Arity zero, matching Function0.
    super(0);
    this.holder = holder;
  }
}
