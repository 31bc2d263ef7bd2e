/*
 * Builds GetMileCardsUseCase for Koin from the UserApi and DispatcherProvider of the scope, one
 * new instance per invoke.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.UserApi;
import app.profile.usecase.GetMileCardsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GetMileCardsUseCaseDefinition extends Lambda<GetMileCardsUseCase> implements Function2<Scope, ParametersHolder, GetMileCardsUseCase> {
   public static final GetMileCardsUseCaseDefinition INSTANCE;

   public GetMileCardsUseCaseDefinition() {
      // Arity 2 matches the two argument types of Function2, Scope and ParametersHolder.
      super(2);
   }

   @Override
   public final GetMileCardsUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Null-checks both inputs, throwing NullPointerException before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // UserApi is resolved first, then DispatcherProvider, both by type alone with no qualifier
      // or parameters.
      return new GetMileCardsUseCase(
         (UserApi)$this$single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      GetMileCardsUseCaseDefinition instance = new GetMileCardsUseCaseDefinition();
      INSTANCE = instance;
   }
}
