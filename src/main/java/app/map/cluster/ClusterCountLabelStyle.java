/*
 * Configures a Mapbox symbol layer that draws each cluster's count as text. The label comes from
 * PinTextFormat, and both placement flags are set so labels are drawn even where they collide with
 * other symbols.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClusterCountLabelStyle extends Lambda implements Function1 {
    public static final ClusterCountLabelStyle INSTANCE = new ClusterCountLabelStyle();

    public ClusterCountLabelStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SymbolLayerDsl symbolLayerDsl = (SymbolLayerDsl) o;
        Intrinsics.checkNotNullParameter(symbolLayerDsl, "$this$symbolLayer");

        // The text field is a format expression whose single section is built by PinTextFormat.
        symbolLayerDsl.textField(ExpressionDslKt.format(PinTextFormat.INSTANCE));
        symbolLayerDsl.textSize(12.0d);
        symbolLayerDsl.textColor(-1);
        symbolLayerDsl.textIgnorePlacement(true);
        symbolLayerDsl.textAllowOverlap(true);
        return Unit.INSTANCE;
    }
}
