/*
 * Reloads a trip on the presenter it holds, packaged as a Kotlin SuspendLambda coroutine body.
 * create builds a fresh copy bound to a new continuation, invoke builds that copy and runs it at
 * once, and invokeSuspend rethrows any failure it was resumed with before calling reloadTrip. The
 * body has no suspension point, so it finishes in one step and returns Unit directly.
 */
package app.trips2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.trips.details.TripDetailsPresenter$attachView$1", f = "TripDetailsPresenter.kt", l = {}, m = "invokeSuspend")
public final class AttachViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TripDetailsPresenter presenter;

    public AttachViewCoroutine(TripDetailsPresenter tripDetailsPresenter, Continuation<? super AttachViewCoroutine> continuation) {
        // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.presenter = tripDetailsPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new AttachViewCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The incoming scope is handed to create but not kept; only the presenter carries over
        // into the copy.
        return ((AttachViewCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this throws, so reloadTrip runs only on
        // success.
        ResultKt.throwOnFailure(result);
        TripDetailsPresenter.reloadTrip(this.presenter);
        return Unit.INSTANCE;
    }
}
