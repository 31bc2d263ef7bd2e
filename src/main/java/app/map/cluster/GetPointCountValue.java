package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class GetPointCountValue extends m_2 implements l_2 {
    public static final GetPointCountValue INSTANCE = new GetPointCountValue();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$get");
        // Same lookup as GetPointCountExpression, feeding ToNumberPointCountValue inside the range
        // filter.
        expressionBuilder.literal("point_count");

        return o_2.a;
    }

    public GetPointCountValue() {
        super(1);
    }
}
