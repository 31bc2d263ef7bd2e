/*
 * Supplies Koin with a RepositoryLabelProvider wrapping the Repository resolved from the calling
 * scope.
 */
package app.di;

import app.repository.RepositoryLabelProvider;
import repo.Repository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryLabelProviderDefinition extends Lambda<RepositoryLabelProvider> implements Function2<Scope, ParametersHolder, RepositoryLabelProvider> {
   public static final RepositoryLabelProviderDefinition INSTANCE;

   public RepositoryLabelProviderDefinition() {
      // Arity 2 matches the Scope and ParametersHolder of invoke.
      super(2);
   }

   @Override
   public final RepositoryLabelProvider invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      // Both inputs are null-checked, raising NullPointerException on null.
      Intrinsics.checkNotNullParameter(it, "it");
      // Only one dependency is needed, looked up by type with no qualifier. A missing Repository
      // binding makes get throw.
      return new RepositoryLabelProvider((Repository)$this$single.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
   }

   static {
      // Initialized once with the class.
      RepositoryLabelProviderDefinition instance = new RepositoryLabelProviderDefinition();
      INSTANCE = instance;
   }
}
