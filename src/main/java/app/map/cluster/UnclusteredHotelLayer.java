/*
 * Configures a Mapbox symbol layer that draws individual hotel pins with one icon. It is filtered
 * to features that carry the hotelId property set by HotelPinsToFeatures.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnclusteredHotelLayer extends Lambda implements Function1 {
    public static final UnclusteredHotelLayer INSTANCE = new UnclusteredHotelLayer();

    @Override
    public final Object invoke(Object o) {
        SymbolLayerDsl symbolLayerDsl = (SymbolLayerDsl) o;
        Intrinsics.checkNotNullParameter(symbolLayerDsl, "$this$symbolLayer");
        // The icon is looked up by this name among the map style's images, so an image must be
        // added to the style under exactly this name.
        symbolLayerDsl.iconImage("unclustered_hotel_image");
        symbolLayerDsl.filter(ExpressionDslKt.has(HasHotelIdExpression.INSTANCE));

        return Unit.INSTANCE;
    }

    public UnclusteredHotelLayer() {
        super(1);
    }
}
