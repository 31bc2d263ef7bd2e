package app.avia.adapter;

import cd.Intrinsics;
import cd.Lambda;

import bd.Function1;

import oc.Pair;

import ru.cybenia.app.domain.model.Airport;

/**
 * Holds no state, so one shared instance serves every call. Returns the Airport from an (airport,
 * price) pair.
 */
public final class AirportExtractor extends Lambda implements Function1 {
    public static final AirportExtractor instance = new AirportExtractor();

    public AirportExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object pair) {
        Intrinsics.g(pair, "it");
        return (Airport) ((Pair) pair).q;
    }
}
