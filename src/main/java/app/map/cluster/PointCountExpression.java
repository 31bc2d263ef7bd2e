/*
 * Stateless builder lambda that receives an Expression.ExpressionBuilder and appends a get
 * expression. PointCountLiteral builds the argument, so together the two lambdas yield get of the
 * point_count literal.
 */
package app.map.cluster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.Unit;

/**
 * Adds get("point_count") to a toString expression.
 */
public final class PointCountExpression extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the lambda keeps no fields.
     */
    public static final PointCountExpression INSTANCE = new PointCountExpression();

    public PointCountExpression() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) obj;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$toString");
        expressionBuilder.get(PointCountLiteral.INSTANCE);
        return Unit.INSTANCE;
    }

}
