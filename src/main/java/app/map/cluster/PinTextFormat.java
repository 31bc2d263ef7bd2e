/*
 * Fills a Mapbox format expression with a single text section, which ClusterCountLabelStyle uses
 * as the text of cluster labels.
 */
package app.map.cluster;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PinTextFormat extends Lambda implements Function1 {
    public static final PinTextFormat INSTANCE = new PinTextFormat();

    public PinTextFormat() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Expression.FormatBuilder formatBuilder = (Expression.FormatBuilder) o;
        Intrinsics.checkNotNullParameter(formatBuilder, "$this$format");

        // PointCountExpression is converted to text by ExpressionDslKt.toString before it becomes
        // the section. Further formatSection calls would append more text to each label.
        formatBuilder.formatSection(ExpressionDslKt.toString(PointCountExpression.INSTANCE));
        return Unit.INSTANCE;
    }
}
