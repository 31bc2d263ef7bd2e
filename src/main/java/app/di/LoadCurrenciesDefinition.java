/*
 * Builds LoadCurrencies for Koin, taking GeoApi and DispatcherProvider from the scope passed to
 * invoke.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.data.resources.LoadCurrencies;
import app.domain.GeoApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoadCurrenciesDefinition extends Lambda<LoadCurrencies> implements Function2<Scope, ParametersHolder, LoadCurrencies> {
   public static final LoadCurrenciesDefinition INSTANCE;

   public LoadCurrenciesDefinition() {
      // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
      super(2);
   }

   @Override
   public final LoadCurrencies invoke(Scope $this$single, ParametersHolder it) {
      // A null scope throws NullPointerException here, before any dependency is touched.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // GeoApi comes first, then DispatcherProvider, each resolved by type with a null qualifier
      // and null parameters.
      return new LoadCurrencies(
         (GeoApi)$this$single.get(Reflection.getOrCreateKotlinClass(GeoApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once during class initialization to fill INSTANCE.
      LoadCurrenciesDefinition instance = new LoadCurrenciesDefinition();
      INSTANCE = instance;
   }
}
