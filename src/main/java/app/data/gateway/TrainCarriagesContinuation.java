/*
 * Stores the resume value and step counter of a suspended call and resumes by calling
 * TrainGatewayImpl.selectCarriageClass again with this object as its continuation.
 */
package app.data.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state of a suspended selectCarriageClass call; result holds the value it resumes with.
 */
@DebugMetadata(c = "ru.cybenia.app.data.gateway.TrainGatewayImpl",f = "TrainGatewayImpl.kt",l = 111,m = "getCarriages")
public final class TrainCarriagesContinuation extends ContinuationImpl
{
	public final TrainGatewayImpl owner;
	public Object result;
	public  int label;

	public TrainCarriagesContinuation(TrainGatewayImpl gateway, Continuation<? super TrainCarriagesContinuation> continuation) {
		// The caller's continuation becomes the completion that receives the final result.
		super((Continuation)continuation);
		this.owner = gateway;
	}

	@Override public Object invokeSuspend(Object obj) {
		this.result = obj;
		// Only the sign bit is added, so label 2 becomes Integer.MIN_VALUE + 2.
		this.label |= Integer.MIN_VALUE;
		return (Object)this.owner.selectCarriageClass(0L, 0L, 0L, null, this);
	}
}
