package app.locale;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextInvoker extends Lambda<Object> implements Function0<Object> {

  public final org.koin.core.component.KoinComponent holder;

  @Override
  public final Object invoke() {
    org.koin.core.component.KoinComponent component = holder;
    // A zg.b_2 holder supplies the lookup through j2(), and any other holder through R4(). In both
    // cases Context is requested with two null arguments.
    return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
        .get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  }

  public ContextInvoker(org.koin.core.component.KoinComponent holder) {
    // Arity 0 matches Function0.
    super(0);
    this.holder = holder;
  }
}
