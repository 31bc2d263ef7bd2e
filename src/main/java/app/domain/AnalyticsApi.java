/*
 * Declares analytics reads and writes for companies and users. Each method uses Kotlin's
 * suspending-call convention: the trailing Continuation receives the result, and the Object return
 * carries either the result or the suspension marker.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;

public interface AnalyticsApi {
    Object getCompanyAnalytics(long companyId, int type, Continuation<? super List<CompanyAnalytic>> continuation);

    Object saveCompanyAnalyticSelections(List<CompanyAnalyticSelection> selections, Continuation<? super Unit> continuation);

    Object updateUserAnalytics(long userId, List<UserProfile.UserAnalytic> analytics, Continuation<? super Unit> continuation);
}
