/*
 * Fills a Mapbox "gte" expression builder with two operands: the feature's point_count as a
 * number, then the threshold in the first column of one row. The result is point_count >=
 * thresholds[index][0].
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClusterGteExpression extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$gte");
        expressionBuilder.toNumber(ToNumberGetPointCount.INSTANCE);
        // Only column 0 of the chosen row is read. An index outside the outer array throws
        // ArrayIndexOutOfBoundsException when the expression is built.
        expressionBuilder.literal(this.thresholds[this.index][0]);

        return Unit.INSTANCE;
    }
}
