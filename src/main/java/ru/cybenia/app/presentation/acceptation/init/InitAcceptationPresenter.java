/*
 * Holds an acceptation screen's inputs and four Koin-backed dependencies. Each dependency sits in
 * a synchronized lazy that runs its resolver on the first getValue() and caches the result for
 * later calls.
 */
package ru.cybenia.app.presentation.acceptation.init;

import app.acceptation.CloseView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class InitAcceptationPresenter extends BasePresenter<CloseView> {
    /**
     * Zero until assigned. linkId is a boxed Long, so it can stay null.
     */
    public long tripId;
    public Long linkId;
    /**
     * These names don't match what they resolve: AlleVoUseCase, EventBus, ErrorReporter and
     * SystemMessageSender, in that order. Each is looked up once, on its first getValue().
     */
    public final Lazy sessionService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterSessionServiceResolver(this));
    public final Lazy userService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterUserServiceResolver(this));
    public final Lazy settingsService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterSettingsServiceResolver(this));
    public final Lazy notificationService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterNotificationServiceResolver(this));
    /**
     * Starts as the empty string rather than null.
     */
    public String input = "";

    /**
     * Returns the Lazy wrapper, not the resolved object, so calling a getter starts no lookup.
     * Only getValue() on the returned Lazy does.
     */
    public final Lazy<usecase.allevo.InitiateAcceptationUseCase> getSessionService() { return sessionService$delegate; }

    public final Lazy<app.events.EventBus> getUserService() { return userService$delegate; }

    public final Lazy<app.error.ErrorReporter> getSettingsService() { return settingsService$delegate; }

    public final Lazy<message.SystemMessageSender> getNotificationService() { return notificationService$delegate; }
}
