package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class HasPointCountExpression extends m_2 implements l_2 {
    public static final HasPointCountExpression INSTANCE = new HasPointCountExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$has");
        // point_count exists only on the cluster features the clustered source generates, so has
        // selects clusters and skips single pins.
        expressionBuilder.literal("point_count");

        return o_2.a;
    }

    public HasPointCountExpression() {
        super(1);
    }
}
