/*
 * Use case that fetches the penalties for cancelling train tickets. It passes the service id and
 * ticket ids from TrainTicketCancelParams to TrainApi.getTrainPenalties, typed as a list of
 * TrainTicketPenalty. It runs on the IO dispatcher given to the base class.
 */
package train.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TrainApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.TrainTicketCancelParams;

public final class TrainTicketCancelUseCase extends UseCaseWithParams<Object, java.util.List<ru.cybenia.app.domain.model.service.train.TrainTicketPenalty>> {

  public final TrainApi trainGateway;

  public TrainTicketCancelUseCase(TrainApi trainGateway, DispatcherProvider dispatchersProvider) {
    // The dispatcher is taken before the null checks because super must come first.
    super(dispatchersProvider.ioDispatcher());
    Intrinsics.checkNotNullParameter(trainGateway, "trainGateway");
    Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
    this.trainGateway = trainGateway;
  }

  @Override public final Object execute(Object o, Continuation c) {
    // The parameter type is Object, so the cast is what enforces the argument type; any other type
    // throws ClassCastException.
    TrainTicketCancelParams params = (TrainTicketCancelParams) o;
    return trainGateway.getTrainPenalties(params.getServiceId(), params.getTicketIds(), c);
  }

}
