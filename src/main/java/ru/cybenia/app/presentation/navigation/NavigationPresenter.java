/*
 * Presenter for the main navigation screen. When the first view attaches it subscribes itself to
 * three SearchParam subtypes on the EventBus, marks the button inactive and launches
 * GetAvailableServiceCoroutine in the presenter scope; onEvent then turns each received event into
 * a view command, and onDestroy removes the subscription. Its four dependencies come lazily from
 * Koin through the *Lazy initializers, each forced on first read. serviceType and serviceLoaded
 * are public mutable fields that this class itself never writes.
 */
package ru.cybenia.app.presentation.navigation;

import app.task.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;

import app.events.EventBus;
import app.screen.GetAvailableServiceCoroutine;
import app.screen.MainView;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.service.ServiceTypeBundle;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.module.SearchParam;
import prefs.PrefsWrapper;
import app.config.AppConfig;
import app.dialog.usecase.CheckDialogUseCase;

@InjectViewState
public final class NavigationPresenter extends BasePresenter<MainView>
    implements EventBus.Listener {

    /**
     * Returned as is by getServiceTypeBundle; it stays null until something assigns it.
     */
    public ServiceTypeBundle serviceType;
    public boolean serviceLoaded;
    /**
     * Each delegate runs its initializer at most once, under a lock, on the first getValue; the
     * presenter itself is passed in as the KoinHolder for the lookup.
     */
    public final Lazy appConfig$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppConfigLazy(this));
    public final Lazy userSession$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserSessionLazy(this));
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusLazy(this));
    public final Lazy settingsStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsStoreLazy(this));
    /**
     * Public and mutable, so assigning it changes what getMenu returns.
     */
    public String platform = "DESKTOP";

    /**
     * Dispatches on the concrete subtype; only the three types subscribed in onFirstViewAttach are
     * delivered, and any other SearchParam falls through with no effect.
     */
    @Override
    public final void onEvent(SearchParam event) {
        if (event instanceof SearchParam.LongIdParam) {
            // A LongIdParam carrying id 42 becomes openTripDialog(42); an IdPairParam passes both
            // of its ids through in order.
            getViewState().openTripDialog(((SearchParam.LongIdParam) event).id);
        } else if (event instanceof SearchParam.IdPairParam) {
            getViewState().openTripDetailsDialog(((SearchParam.IdPairParam)event).firstId, ((SearchParam.IdPairParam)event).secondId);
        } else if (event instanceof SearchParam.DefaultTrueParam) {
            getViewState().rotateButton(((SearchParam.DefaultTrueParam)event).flag);
        }
    }

    /**
     * The stored value is cast to Number and narrowed with longValue, so any numeric preference
     * type is accepted; the first call also creates the PrefsWrapper.
     */
    public final long getSettingsValue() {
        return ((Number) ((PrefsWrapper) this.settingsStore$delegate.getValue()).settingsPreference().get()).longValue();
    }

    @Override
    public final void onDestroy() {
        // One unsubscribe call removes this listener for all three subscriptions made in
        // onFirstViewAttach, before the base teardown runs.
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribing here rather than in attachView means re-attaching a view does not register
        // the listener again.
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.LongIdParam.class), this);
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.IdPairParam.class), this);
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DefaultTrueParam.class), this);
        // The button starts inactive before the service load is launched.
        getViewState().activateButton(false);
        // The coroutine gets this presenter as its receiver and runs in the presenter scope, which
        // Moxy cancels when the presenter is destroyed.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new GetAvailableServiceCoroutine(this, null), 3);
    }

    /**
     * These accessors force their lazy delegate: the first call does the Koin lookup, and later
     * calls return the same instance.
     */
    public final EventBus getEventBus() {
        return (EventBus) this.eventBus$delegate.getValue();
    }

    public final AppConfig getAppConfig() {
        return (AppConfig) this.appConfig$delegate.getValue();
    }

    /**
     * Returns the CheckDialogUseCase resolved by UserSessionLazy.
     */
    public final CheckDialogUseCase getUserSession() {
        return (CheckDialogUseCase) this.userSession$delegate.getValue();
    }

    public final long getCompanyId() {
        // Unlike getSettingsValue, this preference value is returned directly as a long, without
        // the Number cast.
        return ((PrefsWrapper) this.settingsStore$delegate.getValue()).companyIdPref().get();
    }

    public final String getMenu() {
        return platform;
    }

    public final ServiceTypeBundle getServiceTypeBundle() {
        return serviceType;
    }

    /** The "+" button: opens the sheet of the services the company may book. */
    public final void onAddClicked() {
        getViewState().openServiceAdd();
    }
}
