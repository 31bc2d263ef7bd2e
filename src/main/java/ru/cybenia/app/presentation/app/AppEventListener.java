/*
 * Ties an AppPresenter to bus events: each delivered event, whatever its content, copies the start
 * flag into the presenter's active field and, only when start is true, launches a new AppEventTask
 * in the presenter's coroutine scope.
 */
package ru.cybenia.app.presentation.app;

import app.events.EventBus;
import app.module.SearchParam;
import app.presentation.events.AppEventTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import moxy.PresenterScopeKt;

/** AppPresenter's own listener: the log-in's LoggedInParam sets active and starts AppEventTask, a ServiceParam clears active. */
public final class AppEventListener implements EventBus.Listener {
    public final AppPresenter presenter;
    public final boolean start;

    public AppEventListener(AppPresenter presenter, boolean start) {
        this.presenter = presenter;
        this.start = start;
    }

    @Override
    public void onEvent(SearchParam event) {
        presenter.active = start;
        if (start) {
            // Each event with start set launches one more task; nothing here cancels the earlier
            // ones.
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppEventTask(presenter, null));
        }
    }
}
