package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class HasHotelIdExpression extends m_2 implements l_2 {
    public static final HasHotelIdExpression INSTANCE = new HasHotelIdExpression();

    @Override
    public final Object invoke(Object o) {

        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) o;
        k_2.g(expressionBuilder, "$this$has");
        // Must match the property name set in HotelPinsToFeatures. Cluster features lack it, so
        // this selects single pins.
        expressionBuilder.literal("hotelId");

        return o_2.a;
    }

    public HasHotelIdExpression() {
        super(1);
    }
}
