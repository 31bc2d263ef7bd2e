/*
 * Use case that searches train variants. It forwards the trip, company, origin and destination
 * ids, the date and the id lists from TrainVariantsParams to TrainApi.searchTrains on the IO
 * dispatcher. The Continuation is handed through unchanged, so the gateway's suspend result or
 * marker is returned as is.
 */
package train.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TrainApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.TrainVariantsParams;

public final class TrainVariantsUseCase extends UseCaseWithParams {

  public final TrainApi trainGateway;

  public TrainVariantsUseCase(TrainApi trainGateway, DispatcherProvider dispatchersProvider) {
    // The super call must be first, so ioDispatcher() runs before the null checks.
    super(dispatchersProvider.ioDispatcher());
    Intrinsics.checkNotNullParameter(trainGateway, "trainGateway");
    Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
    this.trainGateway = trainGateway;
  }

  @Override public final Object execute(Object o, Continuation c) {
    TrainVariantsParams params = (TrainVariantsParams) o;
    // The arguments follow the parameter order of searchTrains; reordering the getters would
    // silently swap ids of the same type.
    return trainGateway.searchTrains(params.getTripId(), params.getCompanyId(), params.getFromId(), params.getToId(), params.getDate(), params.getAlleVoIds(), params.getUserIds(), c);
  }

}
