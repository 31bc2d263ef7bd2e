package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class HasPointCountFilter extends m_2 implements l_2 {
    public static final HasPointCountFilter INSTANCE = new HasPointCountFilter();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$has");
        // Guards the range test so that features without point_count, which are the single pins,
        // never fall into a cluster range.
        expressionBuilder.literal("point_count");

        return o_2.a;
    }

    public HasPointCountFilter() {
        super(1);
    }
}
