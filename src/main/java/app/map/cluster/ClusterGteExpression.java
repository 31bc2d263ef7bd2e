package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ClusterGteExpression extends m_2 implements l_2 {
    public final int[][] thresholds;
    public final int index;

    public ClusterGteExpression(int[][] thresholds, int index) {
        super(1);
        this.thresholds = thresholds;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$gte");
        expressionBuilder.toNumber(ToNumberGetPointCount.INSTANCE);
        // Only column 0 of the row is read, and index must lie within thresholds. With
        // thresholds[index][0] = 50, clusters of 50 or more match.
        expressionBuilder.literal(this.thresholds[this.index][0]);

        return o_2.a;
    }
}
