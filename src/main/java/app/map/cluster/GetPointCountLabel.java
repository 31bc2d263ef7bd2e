package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class GetPointCountLabel extends m_2 implements l_2 {
    public static final GetPointCountLabel INSTANCE = new GetPointCountLabel();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$get");
        // Reads point_count for the upper-bound test in ClusterLtExpression, and features without
        // it yield null.
        expressionBuilder.literal("point_count");

        return o_2.a;
    }

    public GetPointCountLabel() {
        super(1);
    }
}
