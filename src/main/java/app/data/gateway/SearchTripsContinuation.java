/*
 * Holds the resume value and step counter of a suspended call; resuming calls
 * TripGatewayImpl.searchTrips again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.data.gateway.TripGatewayImpl",f = "TripGatewayImpl.kt",l = 211,m = "searchTrips")
public final class SearchTripsContinuation extends ContinuationImpl
{
	
	public Object result;
	public  int label;
	public final TripGatewayImpl owner;

	public SearchTripsContinuation(TripGatewayImpl gateway, Continuation<? super SearchTripsContinuation> continuation) {
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit with the low bits untouched: label 1 becomes Integer.MIN_VALUE + 1.
		this.label |= Integer.MIN_VALUE;
		return this.owner.searchTrips(null, null, 0L, false, this);
	}
}
