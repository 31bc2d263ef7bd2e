/*
 * Keeps the local state of the presenter's `generateDetailedFilters` call while it is suspended.
 * The list, collection, iterator, point and value fields carry what the call was working on across
 * each suspension. On resumption, `invokeSuspend` records the result, flags the label and calls
 * `generateDetailedFilters` again. It passes the stored presenter and this object, and null for
 * the six other arguments.
 */
package app.avia.filter2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter", f = "AviaVariantListPresenter.kt", l = {224, 225, 252, 253}, m = "generateDetailedFilters")
public final class GenerateDetailedFiltersContinuation extends ContinuationImpl {
    public Object firstValue;
    public List filters;
    public Collection filterCollection;
    public Collection collection;
    public Object result;
    public int label;
    // Set while the call runs. It is separate from the final `presenter` field, which is fixed at
    // construction.
    public AviaVariantListPresenter ownerPresenter;
    public final AviaVariantListPresenter presenter;
    public List variantList;
    public Object secondValue;
    public Object thirdValue;
    public AviaTicketFilter.Point point;
    // Iterator that was in use when the call suspended; it is kept together with `point`.
    public Iterator iterator;


    // This presenter is the one handed back to `generateDetailedFilters` on each resumption.
    public GenerateDetailedFiltersContinuation(AviaVariantListPresenter aviaVariantListPresenter, Continuation<? super GenerateDetailedFiltersContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = aviaVariantListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return AviaVariantListPresenter.generateDetailedFilters(this.presenter, null, null, null, null, null, null, this);
    }
}
