/*
 * Fills a Mapbox "has" expression with the property name hotelId. UnclusteredHotelLayer uses it as
 * its filter, so that layer draws only features carrying hotelId.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HasHotelIdExpression extends Lambda implements Function1 {
    public static final HasHotelIdExpression INSTANCE = new HasHotelIdExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$has");
        // HotelPinsToFeatures sets this property on every pin feature it builds, so the two names
        // must stay equal.
        expressionBuilder.literal("hotelId");

        return Unit.INSTANCE;
    }

    public HasHotelIdExpression() {
        super(1);
    }
}
