package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class GetPointCountExpression extends m_2 implements l_2 {
    public static final GetPointCountExpression INSTANCE = new GetPointCountExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$get");
        // Reads how many pins a cluster merged. Single pins have no point_count, so this yields
        // null for them.
        expressionBuilder.literal("point_count");

        return o_2.a;
    }

    public GetPointCountExpression() {
        super(1);
    }
}
