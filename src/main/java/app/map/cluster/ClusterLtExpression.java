/*
 * Supplies the upper-bound half of ClusterRangeFilter. It fills an "lt" builder so that
 * point_count, as a number, must be below the threshold one row earlier.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClusterLtExpression extends Lambda implements Function1 {
    public final int[][] thresholds;
    public final int index;

    public ClusterLtExpression(int[][] thresholds, int index) {
        super(1);
        this.thresholds = thresholds;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$lt");
        // Row index - 1 is read, so index must be at least 1; with index 0, building the
        // expression throws ArrayIndexOutOfBoundsException. Example: rows starting 100 and 50 with
        // index 1 give count < 100.
        expressionBuilder.toNumber(ToNumberPointCountLabel.INSTANCE);
        // Upper bound is the previous threshold
        expressionBuilder.literal(this.thresholds[this.index - 1][0]);

        return Unit.INSTANCE;
    }
}
