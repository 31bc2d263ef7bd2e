/*
 * Holds the resume value and step counter of a suspended call, and resumes it by calling
 * DesktopGatewayImpl.getDesktopSummary again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state of a suspended getDesktopSummary call; result holds the value it resumes with.
 */
@DebugMetadata(c = "ru.cybenia.app.data.gateway.DesktopGatewayImpl",f = "DesktopGatewayImpl.kt",l = 58,m = "getAcceptationRequests")
public final class DesktopAcceptationRequestsContinuation extends ContinuationImpl
{
	public Object result;
	public  int label;
	/**
	 * Gateway whose method is re-entered on every resume; fixed at construction.
	 */
	public final DesktopGatewayImpl owner ;

	public DesktopAcceptationRequestsContinuation(DesktopGatewayImpl gateway, Continuation<? super DesktopAcceptationRequestsContinuation> continuation) {
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit and keeps the low bits: a label of 2 becomes Integer.MIN_VALUE + 2.
		this.label |= Integer.MIN_VALUE;
		return (Object)this.owner.getDesktopSummary(this);
	}
}
