/*
 * Function object that takes a kotlin Pair whose first element is an Airport and returns that
 * Airport. Its shared instance supplies the distinctBy key when the airport rows are built.
 */
package app.avia.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import ru.cybenia.app.domain.model.Airport;

public final class AirportExtractor extends Lambda implements Function1 {
    public static final AirportExtractor instance = new AirportExtractor();

    public AirportExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
        return (Airport) ((Pair) pair).getFirst();
    }
}
