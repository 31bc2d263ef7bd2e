/*
 * Keeps the resume value and step counter of a suspended call; resuming calls
 * TripGatewayImpl.getTripList again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.data.gateway.TripGatewayImpl",f = "TripGatewayImpl.kt",l = 145,m = "getTripList")
public final class TripListContinuation extends ContinuationImpl
{
	public  Object result;
	public int label;
	public final TripGatewayImpl owner;

	public TripListContinuation(TripGatewayImpl gateway, Continuation<? super TripListContinuation> continuation) {
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit leaves the low bits alone: label 3 becomes Integer.MIN_VALUE + 3.
		this.label |= Integer.MIN_VALUE;
		return this.owner.getTripList(false, 0L, this);
	}
}
