package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class UnclusteredHotelLayer extends m_2 implements l_2 {
    public static final UnclusteredHotelLayer INSTANCE = new UnclusteredHotelLayer();

    @Override
    public final Object invoke(Object o) {
        SymbolLayerDsl symbolLayerDsl = (SymbolLayerDsl) o;
        k_2.g(symbolLayerDsl, "$this$symbolLayer");
        // An image with this name must be added to the style, or these pins draw no icon.
        symbolLayerDsl.iconImage("unclustered_hotel_image");
        // Keeps only features carrying hotelId, leaving clusters to the cluster layers.
        symbolLayerDsl.filter(ExpressionDslKt.has(HasHotelIdExpression.INSTANCE));

        return o_2.a;
    }

    public UnclusteredHotelLayer() {
        super(1);
    }
}
