/*
 * Fills a Mapbox "to-number" expression with get("point_count") from GetPointCountExpression. This
 * gives the numeric count that ClusterGteExpression compares with its threshold.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToNumberGetPointCount extends Lambda implements Function1 {
    public static final ToNumberGetPointCount INSTANCE = new ToNumberGetPointCount();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$toNumber");
        // The builders nest: this one calls get, and the get builder then adds the property-name
        // literal.
        expressionBuilder.get(GetPointCountExpression.INSTANCE);

        return Unit.INSTANCE;
    }

    public ToNumberGetPointCount() {
        super(1);
    }
}
