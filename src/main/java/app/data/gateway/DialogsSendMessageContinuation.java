/*
 * Keeps the resume value and step counter of a suspended call, and resumes by calling
 * DialogsGatewayImpl.sendDialogMessage again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state of a suspended sendDialogMessage call; result holds the value it resumes with.
 */
@DebugMetadata(c = "ru.cybenia.app.data.gateway.DialogsGatewayImpl",f = "DialogsGatewayImpl.kt",l = 128,m = "sendMessage")
public final class DialogsSendMessageContinuation extends ContinuationImpl
{
	public Object result;
	public  int label;
	public final DialogsGatewayImpl owner;

	public DialogsSendMessageContinuation(DialogsGatewayImpl gateway, Continuation<? super DialogsSendMessageContinuation> continuation) {
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit is set while the low bits stay as they were: label 3 becomes
		// Integer.MIN_VALUE + 3.
		this.label |= Integer.MIN_VALUE;
		// The zero and null arguments go in unchanged on every resume; the return value, possibly
		// COROUTINE_SUSPENDED, goes back to resumeWith.
		return (Object)this.owner.sendDialogMessage(0L, null, null, null, null, this);
	}
}
