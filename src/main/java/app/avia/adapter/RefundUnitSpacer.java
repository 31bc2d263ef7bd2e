/*
 * Singleton function used by AviaFareItem's joinToString to space each part of a two-part refund
 * rule.
 */
package app.avia.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefundUnitSpacer extends Lambda implements Function1 {
    public static final RefundUnitSpacer INSTANCE = new RefundUnitSpacer();

    public RefundUnitSpacer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Only the first number gets a space, since .* takes the rest: "A10B20C" gives "A10 B20C".
        return WeightRegex.splitPattern.replace(str, "$1 $2");
    }
}
