/*
 * When the first view attaches, fares already placed in fares go straight to populateFare;
 * otherwise FetchFareListCoroutine is launched in the presenter's scope, with the presenter handed
 * to it. The fare use case, ErrorReporter, EventBus and SystemMessageSender come from Koin lazily,
 * each resolved once on first read. startTime, endTime and selectedFare hold state that this class
 * never sets itself.
 */
package ru.cybenia.app.presentation.service.cyronor;

import cyronor.GetCyroNorFaresUseCase;

import app.cyronor.CyroNorFareView;
import app.cyronor.FetchFareListCoroutine;

import app.error.ErrorReporter;

import app.events.EventBus;

import app.task.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.List;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;
import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Presenter for Cyronor fares. It shows the fares set in advance, or fetches them when none
 * were given.
 */
@InjectViewState
public final class CyroNorFaresPresenter extends BasePresenter<CyroNorFareView> {
    /**
     * Only null means that no fares were given. An empty non-null list is shown as it is, and no
     * fetch starts.
     */
    public List<CyroNorFare> fares;
    // Each dependency comes from the presenter's own Koin scope if it has one, otherwise from the root scope.
    public final Lazy<GetCyroNorFaresUseCase> serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(GetCyroNorFaresUseCase.class),
            null,
            null);
        });
    /**
     * Holds an ErrorReporter whatever its name says; currencyLazy below holds the EventBus, and
     * apiLazy holds the SystemMessageSender.
     */
    public final Lazy languageListUseCaseLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(ErrorReporter.class),
            null,
            null);
        });
    public final Lazy currencyLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(EventBus.class),
            null,
            null);
        });
    public final Lazy apiLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(SystemMessageSender.class),
            null,
            null);
        });
    /**
     * startTime and endTime default to 0 and selectedFare to null until something outside this
     * class assigns them.
     */
    public long startTime;
    public long endTime;
    public CyroNorFare selectedFare;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        List<CyroNorFare> items = CyroNorFaresPresenter.this.fares;
        if (items != null) {
            getViewState().populateFare(items);
        } else {
            // The coroutine is cancelled with the presenter's scope. This method does not store a
            // result in fares, so a later first attach would fetch again unless fares has been
            // assigned.
            CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(CyroNorFaresPresenter.this), null, null, new FetchFareListCoroutine(this, null), 3);
        }
   }
}
