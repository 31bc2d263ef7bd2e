/*
 * Coroutine body that posts a SearchParam.FlagParam carrying the enabled flag on the presenter's
 * event bus, with no suspension point. invoke builds a fresh instance through create, holding the
 * same presenter and flag, and runs invokeSuspend on it with Unit.
 */
package app.support.dialogs;

import app.module.SearchParam;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.cybenia.app.presentation.support.SupportDialogsListPresenter;

@DebugMetadata(f = "SupportDialogsPresenter.kt", l = {}, i = {}, s = {}, n = {}, m = "invokeSuspend", c = "ru.cybenia.app.presentation.support.SupportDialogsListPresenter$sendEvent$1")
public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final SupportDialogsListPresenter presenter;
	public final boolean enabled;

	public SendEventCoroutine(SupportDialogsListPresenter $receiver, boolean $enabled, Continuation<? super app.support.dialogs.SendEventCoroutine> $completion) {
		// Arity 2 matches the Function2 interface.
		super(2, (Continuation) $completion);
		this.presenter = $receiver;
		this.enabled = $enabled;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation)(new app.support.dialogs.SendEventCoroutine(this.presenter, this.enabled, (Continuation) completion));
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// create ignores p1, so the first argument has no effect on the posted event.
		return ((app.support.dialogs.SendEventCoroutine)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// Rethrows if the value passed in is a failed Result, before any event is posted.
		ResultKt.throwOnFailure($result);
		this.presenter.getEventBus().post(new SearchParam.FlagParam(this.enabled));
		return Unit.INSTANCE;
	}
}
