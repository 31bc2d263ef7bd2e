/*
 * Stores the resume value and step counter of a suspended call, and resumes by re-entering
 * DesktopGatewayImpl.getDesktopConfig with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state of a suspended getDesktopConfig call; result holds the value it resumes with.
 */
@DebugMetadata(c = "ru.cybenia.app.data.gateway.DesktopGatewayImpl",f = "DesktopGatewayImpl.kt",l = 26,m = "getFutureTrips")
public final class DesktopFutureTripsContinuation extends ContinuationImpl
{
	public Object result;
	public  int label;
	public final DesktopGatewayImpl owner;

	public DesktopFutureTripsContinuation(DesktopGatewayImpl gateway, Continuation<? super DesktopFutureTripsContinuation> continuation) {
		// The superclass keeps the caller's continuation as the completion that receives the final
		// result.
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes, so a label of 1 becomes Integer.MIN_VALUE + 1.
		this.label |= Integer.MIN_VALUE;
		return (Object)this.owner.getDesktopConfig(this);
	}
}
