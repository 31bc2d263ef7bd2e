/*
 * A Moxy view contract adding one command, which delivers a track with its segments, to the
 * progress commands of ProgressView2. AddToEndSingle keeps only the latest such call queued for
 * replay.
 */
package renteria;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;

public interface AviaTrackView extends ProgressView2 {

    @AddToEndSingle()
    void populateTrackService(GarvaLinTrack track,
                              List<GarvaLin.Segment> segments);
}
