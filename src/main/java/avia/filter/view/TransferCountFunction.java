/*
 * Kotlin function object that takes a direction and returns its transfer count as an Object; the
 * shared INSTANCE can be reused instead of creating one per use.
 */
package avia.filter.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;

/**
 * Maps a direction to its transfer count.
 */
public final class TransferCountFunction extends Lambda implements Function1 {
   public static final TransferCountFunction INSTANCE = new TransferCountFunction();

   @Override
   public Object invoke(Object value) {
      AviaVariantDirection it = (AviaVariantDirection)value;
      return it.getTransferCount();
   }

   public TransferCountFunction() {
      // The 1 passed here is the function's arity for Kotlin's Lambda base class.
      super(1);
   }
}
