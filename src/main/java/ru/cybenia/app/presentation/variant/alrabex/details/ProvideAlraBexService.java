package ru.cybenia.app.presentation.variant.alrabex.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.usecase2.VariantPriceUseCase;

import org.koin.core.component.KoinScopeComponent;

/**
 * Supplies VariantPriceUseCase for alraBexService. The result is returned as Object and must be
 * cast.
 */
public final class ProvideAlraBexService extends Lambda implements Function0 {
   public ProvideAlraBexService(org.koin.core.component.KoinComponent holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // A KoinScopeComponent holder resolves through getScope(). Any other holder falls back to getKoin().getScopeRegistry().getRootScope().
      org.koin.core.component.KoinComponent component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(VariantPriceUseCase.class), null, null);
   }

   public final org.koin.core.component.KoinComponent holder;
}
