package app.locale;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextInvoker extends Lambda implements Function0<Object> {

  public final zg.a_2 holder;

  @Override
  public final Object invoke() {
    zg.a_2 component = holder;
    // A zg.b_2 holder supplies the lookup through j2(), and any other holder through R4(). In both
    // cases Context is requested with two null arguments.
    return (component instanceof zg.b_2 ? ((zg.b_2) component).j2() : component.R4().a.d)
        .a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
  }

  public ContextInvoker(zg.a_2 holder) {
    // Arity 0 matches Function0.
    super(0);
    this.holder = holder;
  }
}
