package app.domain;

import java.util.List;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;

/**
 * Every method returns Object. The result element type appears only in the last parameter's type
 * argument.
 */
public interface AnalyticsApi {
    Object getCompanyAnalytics(long companyId, int type, sc.d_2<? super List<CompanyAnalytic>> continuation);

    Object saveCompanyAnalyticSelections(List<CompanyAnalyticSelection> selections, sc.d_2<? super oc.o_2> continuation);

    Object updateUserAnalytics(long userId, List<UserProfile.UserAnalytic> analytics, sc.d_2<? super oc.o_2> continuation);
}
