/*
 * Fills a Mapbox "has" expression with point_count. ClusterRangeFilter puts it in its "all" filter
 * alongside the numeric range checks, so only features that have a count can match.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HasPointCountFilter extends Lambda implements Function1 {
    public static final HasPointCountFilter INSTANCE = new HasPointCountFilter();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$has");
        // This must stay the same name that the range checks read through their get expressions.
        expressionBuilder.literal("point_count");

        return Unit.INSTANCE;
    }

    public HasPointCountFilter() {
        super(1);
    }
}
