/*
 * Factory that lets Koin build LoadResourceByName from the GeoApi and DispatcherProvider in the
 * current scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.data.resources.LoadResourceByName;
import app.domain.GeoApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoadResourceByNameDefinition extends Lambda<LoadResourceByName> implements Function2<Scope, ParametersHolder, LoadResourceByName> {
   public static final LoadResourceByNameDefinition INSTANCE;

   public LoadResourceByNameDefinition() {
      // Arity 2, matching invoke.
      super(2);
   }

   @Override
   public final LoadResourceByName invoke(Scope $this$single, ParametersHolder it) {
      // The Kotlin parameter check throws NullPointerException for null input before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Lookups pass no qualifier and no parameters, so only the default bindings of GeoApi and
      // DispatcherProvider match. GeoApi is resolved first.
      return new LoadResourceByName(
         (GeoApi)$this$single.get(Reflection.getOrCreateKotlinClass(GeoApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Done once when the class initializes.
      LoadResourceByNameDefinition instance = new LoadResourceByNameDefinition();
      INSTANCE = instance;
   }
}
