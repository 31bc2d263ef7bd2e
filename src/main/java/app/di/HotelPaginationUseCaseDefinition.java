/*
 * Constructs HotelPaginationUseCase for Koin, resolving HotelApi and DispatcherProvider from
 * whichever scope invoke receives.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.HotelPaginationUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HotelPaginationUseCaseDefinition extends Lambda<HotelPaginationUseCase> implements Function2<Scope, ParametersHolder, HotelPaginationUseCase> {
   public static final HotelPaginationUseCaseDefinition INSTANCE;

   public HotelPaginationUseCaseDefinition() {
      // Arity 2, the number of arguments invoke takes.
      super(2);
   }

   @Override
   public final HotelPaginationUseCase invoke(Scope $this$single, ParametersHolder it) {
      // The Kotlin runtime check rejects a null scope with NullPointerException before lookups
      // begin.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Both dependencies are fetched by type only, HotelApi first. Every call returns a new use
      // case.
      return new HotelPaginationUseCase(
         (HotelApi)$this$single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Set once when the class initializes.
      HotelPaginationUseCaseDefinition instance = new HotelPaginationUseCaseDefinition();
      INSTANCE = instance;
   }
}
