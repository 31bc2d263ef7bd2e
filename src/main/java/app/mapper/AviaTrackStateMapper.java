/*
 * Reduces three nullable Boolean flags of a GarvaLin payload to a single track state, checked in a
 * fixed order of priority.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.GarvaLinPayload;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;

public final class AviaTrackStateMapper extends Lambda<GarvaLin.TrackState> implements Function1<GarvaLinPayload, GarvaLin.TrackState> {
    public static final AviaTrackStateMapper INSTANCE = new AviaTrackStateMapper();

    @Override
    public final GarvaLin.TrackState invoke(GarvaLinPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // An explicit false for trackSubscribed wins, then cancelled segments, then delayed ones.
        // A null flag equals neither Boolean.FALSE nor Boolean.TRUE, so with every flag null the
        // result is OKAY.
        return Intrinsics.areEqual(response.getTrackSubscribed(), Boolean.FALSE) ? GarvaLin.TrackState.SUBSCRIBE : Intrinsics.areEqual(response.getHasCancelledSegments(), Boolean.TRUE) ? GarvaLin.TrackState.CANCEL : Intrinsics.areEqual(response.getHasDelayedSegments(), Boolean.TRUE) ? GarvaLin.TrackState.DELAY : GarvaLin.TrackState.OKAY;
    }

    public AviaTrackStateMapper() {
        super(1);
    }
}
