/*
 * Suspend block run within `fetchVariants` that shows or hides the radio filter on the presenter's
 * view state. It reads two shared boolean refs and shows the radio filter only when both are
 * false. `create` and `invoke` build a fresh copy bound to the same presenter and refs.
 * `invokeSuspend` does the work without suspending.
 */
package app.avia.filter2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter$fetchVariants$response$2$2", f = "AviaVariantListPresenter.kt", l = {}, m = "invokeSuspend")
public final class ShowRadioFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Boolean refs are shared with the enclosing call, so the value used is the one held when the
    // block runs, not when it was built.
    public final Ref.BooleanRef $filterPresenter;
    public final Ref.BooleanRef $radioPresenter;
    public final AviaVariantListPresenter this$0;

    public ShowRadioFilterLambda(AviaVariantListPresenter aviaVariantListPresenter, Ref.BooleanRef refVar, Ref.BooleanRef refVar2, Continuation<? super ShowRadioFilterLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = aviaVariantListPresenter;
        this.$radioPresenter = refVar;
        this.$filterPresenter = refVar2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // `create` passes the refs in the constructor's order, radio first, so the two flags never
        // swap.
        return (Continuation<Unit>) (Continuation) new ShowRadioFilterLambda(this.this$0, this.$radioPresenter, this.$filterPresenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ShowRadioFilterLambda lambda = new ShowRadioFilterLambda(this.this$0, this.$radioPresenter, this.$filterPresenter, continuation);
        Unit unit = Unit.INSTANCE;
        // `invoke` runs the body at once on the new instance and returns `Unit` itself.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, that failure is rethrown here before the view
        // is touched.
        ResultKt.throwOnFailure(obj);
        // Example: with both flags false, the filter is shown. If either flag is true, `visible`
        // is false and the filter is hidden.
        this.this$0.getViewState().showRadioFilter(!this.$radioPresenter.element && !this.$filterPresenter.element);
        return Unit.INSTANCE;
    }
}
