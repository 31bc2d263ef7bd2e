package ru.cybenia.app.presentation.acceptation.init;

import app.acceptation.CloseView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class InitAcceptationPresenter extends BasePresenter<CloseView> {
    public long id;
    /**
     * Boxed, so it can be null, unlike id.
     */
    public Long lastSyncTime;
    /**
     * These names don't match what they resolve: AlleVoUseCase, EventBus, ErrorReporter and
     * SystemMessageSender, in that order. Each is looked up once, on its first getValue().
     */
    public final Lazy sessionService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterSessionServiceResolver(this));
    public final Lazy userService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterUserServiceResolver(this));
    public final Lazy settingsService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterSettingsServiceResolver(this));
    public final Lazy notificationService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitAcceptationPresenterNotificationServiceResolver(this));
    /**
     * Starts empty, never null.
     */
    public String input = "";
}
