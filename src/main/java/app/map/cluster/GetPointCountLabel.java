/*
 * Fills a Mapbox "get" expression with the property name point_count. ToNumberPointCountLabel
 * wraps it in a numeric conversion, which ClusterLtExpression compares against the upper
 * threshold.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GetPointCountLabel extends Lambda implements Function1 {
    public static final GetPointCountLabel INSTANCE = new GetPointCountLabel();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        // The same literal is used by the lower-bound chain. Changing it here alone would make the
        // two bounds read different properties.
        expressionBuilder.literal("point_count");

        return Unit.INSTANCE;
    }

    public GetPointCountLabel() {
        super(1);
    }
}
