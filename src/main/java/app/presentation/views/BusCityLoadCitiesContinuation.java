/*
 * Holds the resume state of BusCitySelectorPresenter's suspended loadCities; on resumption it
 * stores the delivered outcome and calls loadCities again with itself.
 */
package app.presentation.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.selector.BusCitySelectorPresenter", f = "BusCitySelectorPresenter.kt", l = 75, m = "loadCities")
public final class BusCityLoadCitiesContinuation extends ContinuationImpl {
    /**
     * Resume point that loadCities reads; invokeSuspend only sets its sign bit.
     */
    public int label;
    /**
     * Outcome delivered to this continuation, stored before loadCities is re-entered.
     */
    public Object result;
    public final BusCitySelectorPresenter presenter;

    /**
     * The given continuation receives the final result of loadCities once it completes.
     */
    public BusCityLoadCitiesContinuation(BusCitySelectorPresenter presenter, Continuation<? super BusCityLoadCitiesContinuation> process) {
        super((Continuation) process);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // The sign bit tells loadCities that it is being resumed with this state
        this.label |= Integer.MIN_VALUE;
        return BusCitySelectorPresenter.loadCities(this.presenter, this);
    }
}
