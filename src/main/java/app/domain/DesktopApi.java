package app.domain;

import java.util.List;

import ru.cybenia.app.domain.model.desktop.Calendar;
import ru.cybenia.app.domain.model.desktop.CancellationTripRequest;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest;
import ru.cybenia.app.domain.model.desktop.TravelPlan;

public interface DesktopApi {
    /**
     * from and to are raw long values. The signature does not fix their unit.
     */
    Object getCalendar(long from, long to, sc.d_2<? super Calendar> continuation);

    Object getCancellationTripRequests(sc.d_2<? super List<CancellationTripRequest>> continuation);

    /**
     * getDesktopConfig and getDesktopSummary take a raw trailing parameter, so their result type
     * is undeclared.
     */
    Object getDesktopConfig(sc.d_2 continuation);

    Object getDesktopSummary(sc.d_2 continuation);

    Object getSupportLinks(sc.d_2<? super SupportLinks> continuation);

    Object getTimelimitTripRequests(sc.d_2<? super List<TimelimitTripRequest>> continuation);

    Object getTravelPlans(long userId, boolean archived, sc.d_2<? super List<TravelPlan>> continuation);
}
