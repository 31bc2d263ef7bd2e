/*
 * Maps an AviaVariantDirection to its segments as a one-argument Kotlin function. INSTANCE is a
 * shared instance with no state.
 */
package ru.cybenia.app.presentation.variant.avia.filters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;

public final class DirectionSegmentsMapper extends Lambda implements Function1 {
   public static final DirectionSegmentsMapper INSTANCE = new DirectionSegmentsMapper();

   public DirectionSegmentsMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // An argument that is not an AviaVariantDirection fails here with ClassCastException.
      AviaVariantDirection direction = (AviaVariantDirection) value;
      return direction.getSegments();
   }

}
