/*
 * Fills a Mapbox "get" expression with the property name point_count, the count Mapbox attaches to
 * clustered features. ToNumberGetPointCount wraps it in a numeric conversion for the threshold
 * test in ClusterGteExpression.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GetPointCountExpression extends Lambda implements Function1 {
    public static final GetPointCountExpression INSTANCE = new GetPointCountExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        // The property name is given as a literal string operand.
        expressionBuilder.literal("point_count");

        return Unit.INSTANCE;
    }

    public GetPointCountExpression() {
        super(1);
    }
}
