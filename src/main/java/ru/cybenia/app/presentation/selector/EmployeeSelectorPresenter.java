/*
 * Drives the employee picker. On first attach it launches a fetch coroutine and a search-query
 * observer, and it subscribes to UserProfileParam events. Fetched lists pass through
 * onEmployeesFetched, which either shows them or, when a non-zero contact person is missing, hands
 * them to a loader. showEmployees filters, orders and caps the list on the IO dispatcher and
 * returns it to the view on the main thread. Choosing a profile publishes it on the event bus.
 * Dependencies come lazily from Koin, and the notNull properties must be set before they are read.
 */
package ru.cybenia.app.presentation.selector;

import kotlinx.coroutines.Dispatchers;
import app.error.ErrorReporter;

import app.events.EventBus;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.prefs2.LongPreference;

import prefs.PrefsWrapper;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.module.SearchParam;

import app.presentation.views.EmployeeUserProfileLoader;
import app.presentation.views.FetchEmployeesCoroutine;
import app.presentation.views.EmployeeSearchQueryObserver;
import app.presentation.views.EmployeesView;
import usecases.CrashReporter;
import usecases.SessionStore;
import app.profile.usecase.GetUserProfileUseCase;

@InjectViewState
public final class EmployeeSelectorPresenter extends BasePresenter<EmployeesView> implements EventBus.Listener {

    /**
     * The index order is relied on: 0 contactPersonId, 1 companyId, 2 isOnlyActive, 3 isUser, 4
     * isNewTrip, 5 allowedToAdd. The getters here and PopulateFetchedEmployees (index 4) pass
     * these entries to the delegates, so reordering breaks them.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "contactPersonId", "getContactPersonId()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "companyId", "getCompanyId()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "isOnlyActive", "isOnlyActive()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "isUser", "isUser()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "isNewTrip", "isNewTrip()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(EmployeeSelectorPresenter.class, "allowedToAdd", "getAllowedToAdd()Z", 0)};
    /**
     * When null, no id filtering is done. Otherwise PopulateFetchedEmployees uses it as an
     * exclusion list when isNewTrip is true, and as an inclusion list when it is non-empty.
     */
    public List<Long> allowedIds;
    public List<UserProfile> employees = CollectionsKt.emptyList();
    /**
     * Like the other notNull delegates, reading it before a value is assigned throws
     * IllegalStateException.
     */
    public final ReadWriteProperty<Object, Object> isNewTrip$delegate = Delegates.INSTANCE.notNull();
    public final Lazy logger$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoggerProvider(this));
    public final ReadWriteProperty<Object, Object> isOnlyActive$delegate = Delegates.INSTANCE.notNull();
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));
    public boolean pendingSelection;
    public final Lazy currentUserProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CurrentUserProviderLookup(this));
    /**
     * Starts as null. PopulateFetchedEmployees treats null like a blank query, so the 50-item cap
     * applies until a non-blank query is set.
     */
    public final MutableStateFlow<String> searchQuery = StateFlowKt.MutableStateFlow(null);
    public final Lazy errorHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ErrorHandlerProvider(this));
    public final Lazy profileStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileStoreProvider(this));
    public final ReadWriteProperty<Object, Object> contactPersonId$delegate = Delegates.INSTANCE.notNull();
    public final Lazy crashReporter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CrashReporterProvider(this));
    public final Lazy sessionStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionStoreProvider(this));
    public final ReadWriteProperty<Object, Object> isUser$delegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty<Object, Object> companyId$delegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty<Object, Object> allowedToAdd$delegate = Delegates.INSTANCE.notNull();
    public UserProfile selectedProfile;
    public List<UserProfile> employeesAll = CollectionsKt.emptyList();
    public boolean isShouldBeCompleted;
    /**
     * The last event published by setSelectedProfile. onEvent compares against it by reference, so
     * only that exact instance is ignored.
     */
    private SearchParam.UserProfileParam ownSelectionEvent;

    public final boolean isOnlyActive() {
        return (Boolean) this.isOnlyActive$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Returns the Lazy wrapper itself, unchecked cast, without resolving the SessionStore.
     */
    public final Lazy<SessionStore> getSessionStore() { return (Lazy<SessionStore>) sessionStore$delegate; }

    public final Lazy<CrashReporter> getCrashReporter() { return (Lazy<CrashReporter>) crashReporter$delegate; }

    /**
     * Unlike the two getters above, this resolves the dependency by calling getValue.
     */
    public final GetUserProfileUseCase getProfileStore() { return (GetUserProfileUseCase) profileStore$delegate.getValue(); }

    public final long getContactPersonId2() { return getContactPersonId(); }

    /**
     * Instance forms delegate to the static variants, so callers holding only the presenter
     * reference can use either.
     */
    public final void onSearchError(Throwable throwable) { onSearchError(this, throwable); }

    public final void onEmployeesFetched(List<UserProfile> list) { onEmployeesFetched(this, list); }

    /**
     * The error is passed to the reporter with the tag "searchQueryObservable" and a callback that
     * forwards the produced message as an alert. The progress indicator is then hidden, so a
     * failed search does not leave it spinning.
     */
    public static final void onSearchError(EmployeeSelectorPresenter employeeSelectorPresenter, Throwable throwable) {
        ((ErrorReporter) employeeSelectorPresenter.logger$delegate.getValue()).handleError(throwable, "searchQueryObservable", message -> { ((SystemMessageSender) employeeSelectorPresenter.errorHandler$delegate.getValue()).sendAlert(message); return kotlin.Unit.INSTANCE; });
        employeeSelectorPresenter.getViewState().hideProgress();
    }

    public final long getContactPersonId() {
        return ((Number) this.contactPersonId$delegate.getValue(this, $$delegatedProperties[0])).longValue();
    }

    public final long getCompanyId() {
        return ((Number) this.companyId$delegate.getValue(this, $$delegatedProperties[1])).longValue();
    }

    public final EventBus getEventBus() {
        return (EventBus) this.eventBus$delegate.getValue();
    }

    /**
     * Reads the preference on every call. PopulateFetchedEmployees calls this once per candidate
     * while looking for the current user.
     */
    public final long getCurrentUserId() {
        return ((Number) ((LongPreference) ((PrefsWrapper) this.currentUserProvider$delegate.getValue()).getCurrentUserPreference()).get()).longValue();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Both coroutines run in the presenter scope, so they end with the presenter. The bus
        // subscription is made after they are launched, and onDestroy undoes it.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchEmployeesCoroutine(this, null));
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmployeeSearchQueryObserver(this, null));
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.UserProfileParam.class), this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed presenter.
        getEventBus().unsubscribe(this);
    }

    /**
     * Clears the selection first; with null, setSelectedProfile publishes nothing. Example: with
     * contactPersonId 42, ids [7, 42] are shown directly, while ids [7, 9] go to
     * EmployeeUserProfileLoader together with the list. A contactPersonId of 0 skips the search.
     */
    public static final void onEmployeesFetched(EmployeeSelectorPresenter employeeSelectorPresenter, List<UserProfile> list) {
        employeeSelectorPresenter.setSelectedProfile(null);
        if (employeeSelectorPresenter.getContactPersonId() != 0L) {
            Object obj;
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((UserProfile) obj).getId() == employeeSelectorPresenter.getContactPersonId()) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            if (obj != null) {
                employeeSelectorPresenter.showEmployees(list);
                return;
            }
            // The contact person is missing from the fetched list
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(employeeSelectorPresenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmployeeUserProfileLoader(employeeSelectorPresenter, list, null));
            return;
        }
        employeeSelectorPresenter.showEmployees(list);
    }

    public final void showEmployees(List<UserProfile> list) {
        // Filtering and ordering run on the IO dispatcher. Progress is hidden right away, before
        // the filtered list reaches the view through ShowEmployeesAction.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PopulateFetchedEmployees(list, this, null));
        getViewState().hideProgress();
    }

    /**
     * Storing null has no side effects beyond the field. A non-null profile is wrapped in a new
     * event, recorded as ownSelectionEvent before publish, so onEvent can recognise it whenever it
     * is delivered. The view is then told of the selection.
     */
    public final void setSelectedProfile(UserProfile userProfile) {
        this.selectedProfile = userProfile;
        if (userProfile != null) {
            EventBus eventBus = getEventBus();
            UserProfile userProfile2 = this.selectedProfile;
            Intrinsics.checkNotNull(userProfile2);
            SearchParam.UserProfileParam param = new SearchParam.UserProfileParam(userProfile2);
            this.ownSelectionEvent = param;
            eventBus.publish(param);
            getViewState().onEmployeeSelected();
        }
    }

    @Override
    public final void onEvent(SearchParam searchParam) {
        // Any UserProfileParam counts, except one this presenter published itself. The carried
        // profile is not read.
        if (searchParam instanceof SearchParam.UserProfileParam && searchParam != this.ownSelectionEvent) {
            getViewState().onEmployeeSelected();
        }
    }
}
