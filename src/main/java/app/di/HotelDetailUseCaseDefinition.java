/*
 * Gives Koin a factory for HotelDetailUseCase that draws HotelApi and DispatcherProvider from the
 * scope passed in.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.HotelDetailUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HotelDetailUseCaseDefinition extends Lambda<HotelDetailUseCase> implements Function2<Scope, ParametersHolder, HotelDetailUseCase> {
   public static final HotelDetailUseCaseDefinition INSTANCE;

   public HotelDetailUseCaseDefinition() {
      // The Lambda base stores arity 2, the argument count of invoke.
      super(2);
   }

   @Override
   public final HotelDetailUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or parameter holder fails here with NullPointerException.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // HotelApi is requested before DispatcherProvider. A missing default binding for either
      // makes get throw, and no use case is built.
      return new HotelDetailUseCase(
         (HotelApi)$this$single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      HotelDetailUseCaseDefinition instance = new HotelDetailUseCaseDefinition();
      INSTANCE = instance;
   }
}
