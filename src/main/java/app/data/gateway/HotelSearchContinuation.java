/*
 * Records the resume value and step counter of a suspended call and resumes by calling
 * HotelGatewayImpl.searchHotels again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.cybenia.app.data.gateway.HotelGatewayImpl",f = "HotelGatewayImpl.kt",l = 56,m = "searchHotels")
public final class HotelSearchContinuation extends ContinuationImpl
{
	public Object result;
	public  int label ;
	public final HotelGatewayImpl owner;

	public HotelSearchContinuation(HotelGatewayImpl gateway, Continuation<? super HotelSearchContinuation> continuation) {
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit keeps the low bits, so label 4 becomes Integer.MIN_VALUE + 4.
		this.label |= Integer.MIN_VALUE;
		return this.owner.searchHotels(0L, 0L, 0L, null, null, 0, null, null, 0, this);
	}
}
