/*
 * Produces HotelVariantsUseCase for Koin from the HotelApi and DispatcherProvider bound in the
 * calling scope, creating a new instance on each call.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.HotelVariantsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HotelVariantsUseCaseDefinition extends Lambda<HotelVariantsUseCase> implements Function2<Scope, ParametersHolder, HotelVariantsUseCase> {
   public static final HotelVariantsUseCaseDefinition INSTANCE;

   public HotelVariantsUseCaseDefinition() {
      // Passes arity 2 to the Kotlin Lambda base.
      super(2);
   }

   @Override
   public final HotelVariantsUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Rejects null inputs with NullPointerException.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Left-to-right evaluation means HotelApi is resolved first. If that get throws,
      // DispatcherProvider is never looked up.
      return new HotelVariantsUseCase(
         (HotelApi)$this$single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Class initialization sets the shared factory once.
      HotelVariantsUseCaseDefinition instance = new HotelVariantsUseCaseDefinition();
      INSTANCE = instance;
   }
}
