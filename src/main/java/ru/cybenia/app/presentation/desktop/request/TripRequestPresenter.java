/*
 * Loads a desktop list of trip requests. On first view attach it starts two coroutines in the
 * presenter scope, one with TimeZoneLoader and one with RequestLoader, and refresh() launches
 * RequestLoader again. handleError and showRequests both end with hideProgress, after reporting
 * the error or populating the list. Seven dependencies sit behind synchronized lazies that Koin
 * resolves on their first getValue().
 */
package ru.cybenia.app.presentation.desktop.request;

import app.error.ErrorReporter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineScope;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.request.RequestLoader;
import app.request.SendAlertAdapter;
import app.request.TimeZoneLoader;
import app.request.TripRequestsView;

import ru.cybenia.app.domain.model.desktop.TripRequestCategory;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.task.CoroutineLauncher;

@InjectViewState
public final class TripRequestPresenter extends BasePresenter<TripRequestsView> {
    /**
     * Set to "Europe/Moscow" in the constructor and kept until something assigns another zone.
     */
    public String timeZone;

    public TripRequestPresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.requestService = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterRequestServiceResolver(this));
        this.catalogService = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterCatalogServiceResolver(this));
        this.tripService = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterTripServiceResolver(this));
        this.locationService = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterLocationServiceResolver(this));
        this.profileService = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterProfileServiceResolver(this));
        this.logger = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterLoggerResolver(this));
        this.errorHandler = LazyKt.lazy(lazyThreadSafetyMode, new TripRequestPresenterErrorHandlerResolver(this));
        this.timeZone = "Europe/Moscow";
    }

    public static final void handleError(TripRequestPresenter presenter, Throwable error) {
        // The error goes to the ErrorReporter under the "desktop" tag, with the
        // SystemMessageSender wrapped in a SendAlertAdapter. The cast is needed because
        // errorHandler is a raw Lazy.
        presenter.logger.getValue().handleError(error, "desktop", new SendAlertAdapter((SystemMessageSender) presenter.errorHandler.getValue()));
        // Progress is hidden after reporting, so a failed load does not leave progress showing.
        presenter.getViewState().hideProgress();
    }

    public static final void showRequests(TripRequestPresenter presenter, List requests) {
        presenter.getViewState().populateRequests(requests);
        // Progress is hidden only after the list has been handed to the view.
        presenter.getViewState().hideProgress();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Mask 3 keeps the default context and start mode for each launch.
        CoroutineScope presenterScope = PresenterScopeKt.getPresenterScope(this);
        CoroutineLauncher.launch(presenterScope, null, null, new TimeZoneLoader(this, null), 3);
        // A separate launch, so the request load does not wait for the time zone load to finish.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new RequestLoader(this, null), 3);
    }

    /** Pull to refresh: loads the category's requests again. */
    public final void refresh() {
        // Only the request load is repeated. TimeZoneLoader is not launched again.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new RequestLoader(this, null), 3);
    }

    public final Lazy<app.desktop.GetDesktopUseCase> requestService;
    public final Lazy<app.desktop.RefreshDesktopUseCase> catalogService;
    public final Lazy<app.desktop.GetProfileUseCase> tripService;
    public final Lazy<prefs.PrefsWrapper> locationService;
    public final Lazy<app.timezone.GetUserTimeZone> profileService;
    public final Lazy<ErrorReporter> logger;
    /**
     * Raw Lazy that resolves a SystemMessageSender. handleError casts its value.
     */
    public final Lazy errorHandler;
    /**
     * Null until assigned.
     */
    public TripRequestCategory category;
}
