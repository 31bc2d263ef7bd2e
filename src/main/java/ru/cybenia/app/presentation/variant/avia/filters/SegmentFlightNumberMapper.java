/*
 * Maps an AviaVariantSegment to its flight number as a one-argument Kotlin function. INSTANCE is a
 * shared instance with no state.
 */
package ru.cybenia.app.presentation.variant.avia.filters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

public final class SegmentFlightNumberMapper extends Lambda implements Function1 {
   public static final SegmentFlightNumberMapper INSTANCE = new SegmentFlightNumberMapper();

   public SegmentFlightNumberMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // An argument that is not an AviaVariantSegment fails here with ClassCastException.
      AviaVariantSegment segment = (AviaVariantSegment) value;
      return segment.getFlightNumber();
   }

}
