/*
 * A stateless one-argument function, shared through INSTANCE, that AviaFareItem passes to
 * joinToString to space each exchange-rule part.
 */
package app.avia.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExchangeUnitSpacer extends Lambda implements Function1 {
    public static final ExchangeUnitSpacer INSTANCE = new ExchangeUnitSpacer();

    public ExchangeUnitSpacer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Inserts one space after the first digit run: "50EUR" becomes "50 EUR".
        return WeightRegex.splitPattern.replace(str, "$1 $2");
    }
}
