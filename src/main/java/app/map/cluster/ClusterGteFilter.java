/*
 * Supplies the lower-bound half of ClusterRangeFilter. It fills a "gte" builder so that the
 * feature's point_count, converted to a number, must be at least thresholds[index][0].
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClusterGteFilter extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$gte");
        // Operand order matters: the count comes first and the threshold second, so the test reads
        // count >= threshold and not the reverse.
        expressionBuilder.toNumber(ToNumberPointCountValue.INSTANCE);
        expressionBuilder.literal(this.thresholds[this.index][0]);

        return Unit.INSTANCE;
    }
}
