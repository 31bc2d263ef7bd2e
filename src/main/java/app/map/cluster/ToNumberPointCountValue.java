/*
 * Fills a Mapbox "to-number" expression with get("point_count") from GetPointCountValue.
 * ClusterGteFilter uses the result as the left operand of its greater-or-equal test against the
 * lower threshold.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToNumberPointCountValue extends Lambda implements Function1 {
    public static final ToNumberPointCountValue INSTANCE = new ToNumberPointCountValue();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$toNumber");
        // The singleton holds no state and each call only adds operands to the builder passed in,
        // so one instance serves every filter.
        expressionBuilder.get(GetPointCountValue.INSTANCE);

        return Unit.INSTANCE;
    }

    public ToNumberPointCountValue() {
        super(1);
    }
}
