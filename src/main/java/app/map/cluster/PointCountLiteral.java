/*
 * Stateless builder lambda used by PointCountExpression as the body of its get call. It appends
 * the single string literal that names the property being read.
 */
package app.map.cluster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.Unit;

/**
 * Adds the "point_count" literal to a get expression.
 */
public final class PointCountLiteral extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the lambda keeps no fields.
     */
    public static final PointCountLiteral INSTANCE = new PointCountLiteral();

    public PointCountLiteral() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) obj;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        expressionBuilder.literal("point_count");
        return Unit.INSTANCE;
    }

}
