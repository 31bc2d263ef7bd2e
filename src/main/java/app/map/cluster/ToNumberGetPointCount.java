package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ToNumberGetPointCount extends m_2 implements l_2 {
    public static final ToNumberGetPointCount INSTANCE = new ToNumberGetPointCount();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$toNumber");
        // Coerces point_count to a number so the comparison with the threshold literal is numeric.
        expressionBuilder.get(GetPointCountExpression.INSTANCE);

        return o_2.a;
    }

    public ToNumberGetPointCount() {
        super(1);
    }
}
