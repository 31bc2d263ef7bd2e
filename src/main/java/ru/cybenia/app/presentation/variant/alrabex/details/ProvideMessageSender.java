/*
 * A zero-argument lambda that fetches the SystemMessageSender from Koin for the details
 * presenter's messageSender Lazy. The lookup runs only when that Lazy is first read.
 */
package ru.cybenia.app.presentation.variant.alrabex.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import message.SystemMessageSender;

import org.koin.core.component.KoinScopeComponent;

public final class ProvideMessageSender extends Lambda implements Function0 {
   /**
    * holder is the presenter, which passes itself, and its kind decides which container is
    * searched.
    */
   public ProvideMessageSender(org.koin.core.component.KoinComponent holder) {
      super(0);
      this.holder = holder;
   }

   /**
    * Asks for SystemMessageSender with no qualifier and no parameters. Koin throws if no
    * definition exists.
    */
   @Override
   public final Object invoke() {
      // A KoinScopeComponent holder resolves through getScope(). Otherwise getKoin().getScopeRegistry().getRootScope() is used.
      org.koin.core.component.KoinComponent component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
   }

   public final org.koin.core.component.KoinComponent holder;
}
