package app.map.cluster;

import bd.Function1;

import cd.Intrinsics;
import cd.Lambda;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import oc.Unit;

/**
 * Adds the "point_count" literal to a get expression.
 */
public final class PointCountLiteral extends Lambda implements Function1 {
    public static final PointCountLiteral INSTANCE = new PointCountLiteral();

    public PointCountLiteral() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) obj;
        // The parameter name mirrors the get receiver this block is written for.
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        expressionBuilder.literal("point_count");
        return Unit.INSTANCE;
    }

}
