/*
 * Builds a Mapbox "all" filter that matches a feature only when it has point_count and that count
 * lies in the half-open range from thresholds[index][0] up to thresholds[index - 1][0].
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClusterRangeFilter extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$all");
        // Example: with rows starting 100, 50 and 10 and index 2, the filter matches counts 10 to
        // 49. The first-column values must descend for the range to be non-empty.
        expressionBuilder.has(HasPointCountFilter.INSTANCE);
        expressionBuilder.gte(new ClusterGteFilter(this.thresholds, this.index));
        expressionBuilder.lt(new ClusterLtExpression(this.thresholds, this.index));

        return Unit.INSTANCE;
    }
}
