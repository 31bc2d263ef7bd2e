/*
 * Moxy view for trips with progress; only the latest populateTrips list is kept for replay.
 */
package app.trips;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.Trip;

public interface TripsView extends ProgressView2 {

    @AddToEndSingle
    void populateTrips(List<Trip> trips);

}
