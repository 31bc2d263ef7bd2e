package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ToNumberPointCountValue extends m_2 implements l_2 {
    public static final ToNumberPointCountValue INSTANCE = new ToNumberPointCountValue();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$toNumber");
        // Numeric coercion so the lower-bound test in ClusterGteFilter compares numbers, not
        // strings.
        expressionBuilder.get(GetPointCountValue.INSTANCE);

        return o_2.a;
    }

    public ToNumberPointCountValue() {
        super(1);
    }
}
