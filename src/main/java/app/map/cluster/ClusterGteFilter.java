package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ClusterGteFilter extends m_2 implements l_2 {
    public final int[][] thresholds;
    public final int index;

    public ClusterGteFilter(int[][] thresholds, int index) {
        super(1);
        this.thresholds = thresholds;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$gte");
        expressionBuilder.toNumber(ToNumberPointCountValue.INSTANCE);
        // This is the inclusive lower bound of the range. With thresholds[index][0] = 20, a
        // cluster of exactly 20 points passes.
        expressionBuilder.literal(this.thresholds[this.index][0]);

        return o_2.a;
    }
}
