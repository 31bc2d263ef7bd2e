/*
 * Use case that loads train carriages for a TrainCarriagesParams. It runs a
 * GetTrainCarriagesLambda inside coroutineScope, which waits for any coroutines the lambda starts
 * before returning. The constructor gives the base class the IO dispatcher from
 * DispatcherProvider.
 */
package train.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TrainApi;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.TrainCarriagesParams;

public final class TrainCarriagesUseCase extends UseCaseWithParams {

  public final TrainApi trainGateway;

  public TrainCarriagesUseCase(TrainApi trainGateway, DispatcherProvider dispatchersProvider) {
    // The dispatcher is read before the null checks because super must be the first statement.
    super(dispatchersProvider.ioDispatcher());
    Intrinsics.checkNotNullParameter(trainGateway, "trainGateway");
    Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
    this.trainGateway = trainGateway;
  }

  @Override public final Object execute(Object o, Continuation c) {
    // The untyped argument is cast, so passing anything other than a TrainCarriagesParams throws
    // ClassCastException.
    TrainCarriagesParams params = (TrainCarriagesParams) o;
    return CoroutineScopeKt.coroutineScope(new GetTrainCarriagesLambda(this, params), c);
  }

}
