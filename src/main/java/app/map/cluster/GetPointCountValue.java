/*
 * Fills a Mapbox "get" expression with the property name point_count. ToNumberPointCountValue
 * converts it to a number for the lower-bound test in ClusterGteFilter.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GetPointCountValue extends Lambda implements Function1 {
    public static final GetPointCountValue INSTANCE = new GetPointCountValue();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        // The same literal is used by the upper-bound chain. Changing it here alone would make the
        // two bounds of ClusterRangeFilter read different properties.
        expressionBuilder.literal("point_count");

        return Unit.INSTANCE;
    }

    public GetPointCountValue() {
        super(1);
    }
}
