package app.presentation.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter;

/**
 * Resume state for the suspended loadPlaces of AlraBexPointSelectorPresenter. The annotation only
 * supplies debugging and stack-trace details.
 */
@DebugMetadata(c = "ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter", f = "AlraBexPointSelectorPresenter.kt", l = 65, m = "loadPlaces")
public final class AlraBexPointLoadPlacesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AlraBexPointSelectorPresenter presenter;

    public AlraBexPointLoadPlacesContinuation(AlraBexPointSelectorPresenter presenter, Continuation<? super AlraBexPointLoadPlacesContinuation> completion) {
        // completion is resumed once loadPlaces finishes.
        super((Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Keeps the value or failure that resumed the call, for loadPlaces to read.
        this.result = it;
        // The sign bit tells loadPlaces that it is being resumed with this state
        this.label |= Integer.MIN_VALUE;
        return AlraBexPointSelectorPresenter.loadPlaces(this.presenter, this);
    }
}
