/*
 * Top-level presenter that subscribes to LoggedInParam and ServiceParam events on the EventBus
 * while it is constructed. It keeps an AppRouter behind a lazy that is resolved only when
 * getCoordinator() is first called.
 */
package ru.cybenia.app.presentation.app;

import moxy.MvpView;


import app.events.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import moxy.InjectViewState;

import com.github.terrakok.cicerone.Screen;

import app.navigation4.AppRouter;

import ru.cybenia.app.global.presentation.BasePresenter;

import app.module.SearchParam;

@InjectViewState
public final class AppPresenter extends BasePresenter<MvpView> {

    public final Lazy coordinator$delegate;
    public final Lazy eventBus$delegate;

    public AppPresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.coordinator$delegate = LazyKt.lazy(lazyThreadSafetyMode, new AppPresenterCoordinatorResolver(this));
        // Both lazies must be assigned before the subscribe calls, because getEventBus() reads
        // eventBus$delegate and would hit null otherwise.
        this.eventBus$delegate = LazyKt.lazy(lazyThreadSafetyMode, new AppPresenterEventBusResolver(this));
        // Subscribing here forces the EventBus lookup during construction, so this lazy never
        // defers it. LoggedInParam and ServiceParam events go to AppEventListener.
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.LoggedInParam.class), new AppEventListener(this, true));
        // Same listener class as above, told apart by its boolean: true for LoggedInParam, false
        // for ServiceParam.
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.ServiceParam.class), new AppEventListener(this, false));
    }

    public final EventBus getEventBus() {
        // Casts the cached lookup. The first call to this getter happens inside the constructor.
        return (EventBus) this.eventBus$delegate.getValue();
    }

    public final AppRouter getCoordinator() {
        return (AppRouter) this.coordinator$delegate.getValue();
    }

    public Screen router;
    public boolean active;
    public boolean started;
}
