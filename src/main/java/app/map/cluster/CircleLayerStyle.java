/*
 * Configures a Mapbox circle layer as a receiver lambda. It sets one fixed colour, picks the
 * circle radius from zoom, and installs a filter built from clusterIndices and zoom. When zoom is
 * exactly 0 it uses a separate gte-based filter. It returns Unit to satisfy Function1.
 */
package app.map.cluster;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl;

import kotlin.Unit;

/**
 * Sets the circle layer's colour, radius and filter.
 */
public final class CircleLayerStyle extends Lambda implements Function1 {
    public final int zoom;
    public final int[][] clusterIndices;

    public CircleLayerStyle(int zoom, int[][] clusterIndices) {
        super(1);
        this.zoom = zoom;
        this.clusterIndices = clusterIndices;
    }

    @Override
    public final Object invoke(Object obj) {
        CircleLayerDsl circleLayer = (CircleLayerDsl) obj;
        Intrinsics.checkNotNullParameter(circleLayer, "$this$circleLayer");
        circleLayer.circleColor(Color.parseColor("#BF4285F4"));
        // Any positive zoom gives radius 12, and zero or a negative zoom gives 24. For example,
        // zoom 3 gives 12 and zoom 0 gives 24.
        circleLayer.circleRadius(zoom > 0 ? 12.0 : zoom > 100 ? 18.0 : 24.0);
        if (zoom == 0) {
            ExpressionDslKt.has(HasPointCountExpression.INSTANCE);
            circleLayer.filter(ExpressionDslKt.gte(new ClusterGteExpression(clusterIndices, zoom)));
        } else {
            circleLayer.filter(ExpressionDslKt.all(new ClusterRangeFilter(clusterIndices, zoom)));
        }
        return Unit.INSTANCE;
    }

}
