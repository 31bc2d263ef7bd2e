/*
 * Fills a Mapbox "to-number" expression with get("point_count") from GetPointCountLabel.
 * ClusterLtExpression uses the result as the left operand of its less-than test against the upper
 * threshold.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToNumberPointCountLabel extends Lambda implements Function1 {
    public static final ToNumberPointCountLabel INSTANCE = new ToNumberPointCountLabel();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$toNumber");
        // The builders nest: this one calls get, and the get builder then adds the property-name
        // literal.
        expressionBuilder.get(GetPointCountLabel.INSTANCE);

        return Unit.INSTANCE;
    }

    public ToNumberPointCountLabel() {
        super(1);
    }
}
