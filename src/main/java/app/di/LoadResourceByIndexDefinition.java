/*
 * Creates LoadResourceByIndex for Koin using the GeoApi and DispatcherProvider bindings of the
 * scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.data.resources.LoadResourceByIndex;
import app.domain.GeoApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoadResourceByIndexDefinition extends Lambda<LoadResourceByIndex> implements Function2<Scope, ParametersHolder, LoadResourceByIndex> {
   public static final LoadResourceByIndexDefinition INSTANCE;

   public LoadResourceByIndexDefinition() {
      // The Kotlin Lambda base is told the function has two arguments.
      super(2);
   }

   @Override
   public final LoadResourceByIndex invoke(Scope $this$single, ParametersHolder it) {
      // Both parameters must be non-null; otherwise NullPointerException is thrown before
      // resolution.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each invoke returns a new LoadResourceByIndex. GeoApi is fetched first, then
      // DispatcherProvider, both by type only.
      return new LoadResourceByIndex(
         (GeoApi)$this$single.get(Reflection.getOrCreateKotlinClass(GeoApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Static initialization runs once and stores the shared factory.
      LoadResourceByIndexDefinition instance = new LoadResourceByIndexDefinition();
      INSTANCE = instance;
   }
}
