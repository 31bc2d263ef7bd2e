package ru.cybenia.app.presentation.variant.transfer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import transfer2.TransferRouteUseCase;

import org.koin.core.component.KoinScopeComponent;

/**
 * Supplies TransferRouteUseCase. The instance comes back as Object, so the caller casts it.
 */
public final class ProvideSearchService extends Lambda implements Function0 {
   public ProvideSearchService(org.koin.core.component.KoinComponent holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // A KoinScopeComponent holder gives its container through getScope(). Any other holder falls back to getKoin().getScopeRegistry().getRootScope().
      org.koin.core.component.KoinComponent component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TransferRouteUseCase.class), null, null);
   }

   public final org.koin.core.component.KoinComponent holder;
}
