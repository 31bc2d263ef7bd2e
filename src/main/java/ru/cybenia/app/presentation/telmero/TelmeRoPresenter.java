/*
 * Presenter for the mile cards view. When the first view attaches it launches
 * UpdateMileCardsCoroutine in the presenter scope and subscribes to NoArgsParam12 events, and each
 * such event launches the same coroutine again; onDestroy drops the subscription. Its five
 * dependencies are resolved lazily from Koin through the *Lazy initializers. cardId, loaded and
 * cards are public mutable fields that this class itself does not write.
 */
package ru.cybenia.app.presentation.telmero;

import app.task.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.belritro.MileCardsView;
import app.belritro.UpdateMileCardsCoroutine;

import app.events.EventBus;
import app.module.SearchParam;
import prefs.PrefsWrapper;

@InjectViewState
public final class TelmeRoPresenter extends BasePresenter<MileCardsView>
    implements EventBus.Listener {

    /**
     * When null, getCardId falls back to the stored card id preference.
     */
    public Long cardId;
    public boolean loaded;
    public List<TelmeRo> cards;
    public final Lazy cardRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CardRepositoryLazy(this));
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusLazy(this));
    public final Lazy sessionStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionStoreLazy(this));
    public final Lazy settingsStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsStoreLazy(this));
    public final Lazy analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsTrackerLazy(this));

    @Override
    public final void onEvent(SearchParam event) {
        if (event instanceof SearchParam.NoArgsParam12) {
            // Nothing here cancels an earlier launch, so a burst of events starts one update per
            // event.
            CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new UpdateMileCardsCoroutine(this, null), 3);
        }
    }

    public final long getCardId() {
        Long id = this.cardId;
        // With cardId set to 7 the result is 7 and the preference is never read; with cardId null
        // the PrefsWrapper is created on first use and its value is narrowed through Number to a
        // long.
        return id != null ? id.longValue() : ((Number) ((PrefsWrapper) settingsStore$delegate.getValue()).cardIdPreference().get()).longValue();
    }

    @Override
    public final void onDestroy() {
        // If no view ever attached, this is the first read of the event bus delegate, so it
        // triggers the Koin lookup just to unsubscribe.
        super.onDestroy();
        ((EventBus) eventBus$delegate.getValue()).unsubscribe(this);
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Cards load right away instead of waiting for an event; later reloads come only from
        // NoArgsParam12 events.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new UpdateMileCardsCoroutine(this, null), 3);
        ((EventBus) eventBus$delegate.getValue()).subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam12.class), this);
    }

}
