/*
 * Fills a Mapbox "has" expression with the property name point_count. The resulting test is true
 * only for features carrying that property, such as the cluster features a clustered GeoJSON
 * source produces.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HasPointCountExpression extends Lambda implements Function1 {
    public static final HasPointCountExpression INSTANCE = new HasPointCountExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$has");
        // The literal is the property name itself, not a value to compare against.
        expressionBuilder.literal("point_count");

        return Unit.INSTANCE;
    }

    public HasPointCountExpression() {
        super(1);
    }
}
