/*
 * Stores the resume value and step counter of a suspended call and resumes by calling
 * TripGatewayImpl.updateTrip again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.data.gateway.TripGatewayImpl",f = "TripGatewayImpl.kt",l = 286,m = "updateTrip")
public final class UpdateTripContinuation extends ContinuationImpl
{
		public  Object result;
		public int label;
		public final TripGatewayImpl owner;

		public UpdateTripContinuation(TripGatewayImpl gateway, Continuation<? super UpdateTripContinuation> continuation) {
			super((Continuation)continuation);
			this.owner = gateway;
		}

		@Override public Object invokeSuspend(Object obj) {
			this.result = obj;
			// The sign bit is set on top of the current value, so label 1 becomes
			// Integer.MIN_VALUE + 1.
			this.label |= Integer.MIN_VALUE;
			return this.owner.updateTrip(0L, 0L, 0L, false, null, null, null, null, null, null, false, 0L, 0L, this);
		}
}
