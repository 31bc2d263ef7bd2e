/*
 * Builds a LocaleProvider for Koin from the static UiUtils.appContext, not from any scope binding.
 */
package app.di;

import app.data.resources.LocaleProvider;
import app.locale.UiUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LocaleProviderDefinition extends Lambda<LocaleProvider> implements Function2<Scope, ParametersHolder, LocaleProvider> {
   public static final LocaleProviderDefinition INSTANCE;

   public LocaleProviderDefinition() {
      // Arity 2 for the two arguments of invoke.
      super(2);
   }

   @Override
   public final LocaleProvider invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The static field is read when invoke runs, not when this class loads. The provider gets
      // whatever value appContext holds at that moment.
      return new LocaleProvider(UiUtils.appContext);
   }

   static {
      LocaleProviderDefinition instance = new LocaleProviderDefinition();
      INSTANCE = instance;
   }
}
