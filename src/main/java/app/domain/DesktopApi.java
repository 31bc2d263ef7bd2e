/*
 * Declares desktop data reads: a calendar for a from and to range, cancellation, acceptation and
 * timelimit trip requests, the configuration, support links and travel plans per user. All follow
 * the suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import java.util.List;

import ru.cybenia.app.domain.model.desktop.AcceptationTripRequest;
import ru.cybenia.app.domain.model.desktop.Calendar;
import ru.cybenia.app.domain.model.desktop.CancellationTripRequest;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest;
import ru.cybenia.app.domain.model.desktop.TravelPlan;

public interface DesktopApi {
    /**
     * from and to are adjacent longs, so swapping them still compiles.
     */
    Object getCalendar(long from, long to, Continuation<? super Calendar> continuation);

    Object getCancellationTripRequests(Continuation<? super List<CancellationTripRequest>> continuation);

    /**
     * The Continuation here is a raw type, so the signature states no result type.
     */
    Object getDesktopConfig(Continuation continuation);

    Object getDesktopSummary(Continuation<? super List<AcceptationTripRequest>> continuation);

    Object getSupportLinks(Continuation<? super SupportLinks> continuation);

    Object getTimelimitTripRequests(Continuation<? super List<TimelimitTripRequest>> continuation);

    Object getTravelPlans(long userId, boolean archived, Continuation<? super List<TravelPlan>> continuation);
}
