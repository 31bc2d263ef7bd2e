package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class ClusterRangeFilter extends m_2 implements l_2 {
    public final int[][] thresholds;
    public final int index;

    public ClusterRangeFilter(int[][] thresholds, int index) {
        super(1);
        this.thresholds = thresholds;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$all");
        // All three must hold. With thresholds[index][0] = 20 and thresholds[index - 1][0] = 100,
        // clusters of 20 to 99 points match.
        expressionBuilder.has(HasPointCountFilter.INSTANCE);
        expressionBuilder.gte(new ClusterGteFilter(this.thresholds, this.index));
        expressionBuilder.lt(new ClusterLtExpression(this.thresholds, this.index));

        return o_2.a;
    }
}
