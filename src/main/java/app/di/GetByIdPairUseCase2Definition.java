package app.di;

import cyronor.GetByIdPairUseCase2;
import pelnozo.CyroNorApi;
import app.core2.DispatcherProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for GetByIdPairUseCase2, built from CyroNorApi and DispatcherProvider.
 */
public final class GetByIdPairUseCase2Definition extends Lambda<GetByIdPairUseCase2> implements Function2<Scope, ParametersHolder, GetByIdPairUseCase2> {
   public static final GetByIdPairUseCase2Definition INSTANCE;

   public GetByIdPairUseCase2Definition() {
      super(2);
   }

   @Override
   public final GetByIdPairUseCase2 invoke(Scope $this$single, ParametersHolder it) {
      // The null checks run before any lookup, so a null argument throws with nothing resolved.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Both gets pass a null qualifier and null parameters, so only default bindings are used.
      return new GetByIdPairUseCase2(
         (CyroNorApi)$this$single.get(Reflection.getOrCreateKotlinClass(CyroNorApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      GetByIdPairUseCase2Definition instance = new GetByIdPairUseCase2Definition();
      INSTANCE = instance;
   }
}
