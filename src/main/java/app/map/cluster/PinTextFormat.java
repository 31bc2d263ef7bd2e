package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.expressions.generated.Expression;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

public final class PinTextFormat extends m_2 implements l_2 {
    public static final PinTextFormat INSTANCE = new PinTextFormat();

    public PinTextFormat() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Expression.FormatBuilder formatBuilder = (Expression.FormatBuilder) o;
        k_2.g(formatBuilder, "$this$format");

        // The PointCountExpression value goes through to-string so the format section receives
        // text, not a number.
        formatBuilder.formatSection(ExpressionDslKt.toString(PointCountExpression.INSTANCE));
        return o_2.a;
    }
}
