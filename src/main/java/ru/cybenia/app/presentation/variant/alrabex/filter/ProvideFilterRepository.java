package ru.cybenia.app.presentation.variant.alrabex.filter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository;

import org.koin.core.component.KoinScopeComponent;

/**
 * Supplies AlraBexFilterRepository. The presenter casts the result and reads variants from it in
 * its constructor.
 */
public final class ProvideFilterRepository extends Lambda implements Function0 {
   public ProvideFilterRepository(org.koin.core.component.KoinComponent holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // A KoinScopeComponent holder resolves through getScope(). Otherwise getKoin().getScopeRegistry().getRootScope() is used.
      org.koin.core.component.KoinComponent component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AlraBexFilterRepository.class), null, null);
   }

   public final org.koin.core.component.KoinComponent holder;
}
