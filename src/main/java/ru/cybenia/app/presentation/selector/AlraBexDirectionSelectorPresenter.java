/*
 * Presenter for choosing a direction. When the first view attaches, it asks the view state to show
 * the directions. Callers may assign selectedDirection. An EventBus is resolved from Koin only
 * when directionLazy is first read, and only once.
 */
package ru.cybenia.app.presentation.selector;

import app.events.EventBus;

import app.presentation.views.DirectionsView;

import kotlin.jvm.internal.Reflection;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.AlraBexPointDirection;
import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class AlraBexDirectionSelectorPresenter extends BasePresenter<DirectionsView> {
    /**
     * Starts null, and this class never assigns it, so any value comes from a caller.
     */
    public AlraBexPointDirection selectedDirection;
    // Resolved from the presenter's own Koin scope if it has one, otherwise from the root scope.
    public final Lazy directionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(EventBus.class),
            null,
            null);
        });

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The call goes to the view state rather than straight to a view, so Moxy can apply the
        // command to views that attach later, according to the command's strategy.
        getViewState().showDirections();
    }
}
