package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ClusterCountLabelStyle extends m_2 implements l_2 {
    public static final ClusterCountLabelStyle INSTANCE = new ClusterCountLabelStyle();

    public ClusterCountLabelStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SymbolLayerDsl symbolLayerDsl = (SymbolLayerDsl) o;
        k_2.g(symbolLayerDsl, "$this$symbolLayer");

        symbolLayerDsl.textField(ExpressionDslKt.format(PinTextFormat.INSTANCE));
        symbolLayerDsl.textSize(12.0d);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        symbolLayerDsl.textColor(-1);
        // With both flags true, the count label is drawn even when it collides with other symbols,
        // so no cluster loses its number.
        symbolLayerDsl.textIgnorePlacement(true);
        symbolLayerDsl.textAllowOverlap(true);
        return o_2.a;
    }
}
