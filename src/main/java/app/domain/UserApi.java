/*
 * Declares user and profile operations: existence checks, profile and document reads, and currency
 * lists. It also covers settings and notification preferences, profile updates, document uploads
 * and user deletion. Every method except clearUserData takes a trailing Continuation.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.time.LocalDate;

import java.io.IOException;
import java.util.List;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.domain.model.notification.NotificationType;
import ru.cybenia.app.domain.model.service.ServiceType;

public interface UserApi {
    Object checkUserExists(String login, Continuation<? super Boolean> continuation);

    /**
     * Takes no parameters and no Continuation, and returns Object directly.
     */
    Object clearUserData();

    Object deleteUser(long userId, Continuation<? super Unit> continuation);

    Object getCurrencies(Continuation<? super List<Currency>> continuation);

    Object getDocumentsByIds(List<Long> documentIds, Continuation<? super List<Document>> continuation);

    /**
     * Takes several user ids but a single ServiceType.
     */
    Object getDocumentsForServices(List<Long> userIds, ServiceType serviceType, Continuation<? super List<Document>> continuation);

    Object getProfiles(long companyId, boolean includeInactive, Continuation<? super List<UserProfile>> continuation);

    Object getRelatedProfiles(long userId, Continuation<? super List<UserProfile>> continuation);

    Object getSupportedCurrencies(Continuation<? super List<Currency>> continuation);

    /**
     * The userId parameters of getUserDocuments, getUserMileCards, getUserProfile and
     * saveUserSettings are boxed Longs and may be null. deleteUser and setNotificationSetting take
     * primitive longs instead.
     */
    Object getUserDocuments(Long userId, Continuation<? super List<Document>> continuation);

    Object getUserMileCards(Long userId, Continuation<? super List<TelmeRo>> continuation);

    Object getUserProfile(Long userId, Continuation<? super UserProfile> continuation);

    /**
     * companyId and currencyId are adjacent longs, and the two notification flags are adjacent
     * booleans, so their order must be kept.
     */
    Object saveUserSettings(Long userId, long companyId, long currencyId, String language, boolean emailNotifications, boolean pushNotifications, Continuation<? super Unit> continuation);

    Object searchUsers(String query, Continuation<? super List<UserProfile>> continuation);

    Object setNotificationSetting(long userId, NotificationType notificationType, boolean enabled, Continuation<? super Unit> continuation);

    /**
     * Takes 23 values in fixed order. The adjacent name Strings can be swapped without any type
     * error. positionId and departmentId are int, unlike the long company and citizenship ids.
     */
    Object updateUserProfile(long userId, long companyId, String lastName, String firstName, String middleName, String latinLastName, String latinFirstName, LocalDate birthDate, Gender gender, long citizenshipId, String email, String phone, int positionId, String position, int departmentId, String department, int emailId, String emailOptional, int phoneId, String phoneOptional, boolean vip, String comment, String employeeNumber, Continuation<? super UserProfile> continuation);

    /**
     * The only method here that declares IOException, so Java callers must catch it or declare it.
     */
    Object uploadDocuments(List<Document> documents, Continuation<? super Unit> continuation) throws IOException;
}
