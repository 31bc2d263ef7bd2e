/*
 * Use case that creates a train booking. It passes the fields of TrainBookingParams, in order, to
 * TrainApi.createTrainBooking and returns what that suspend call gives. The base class gets the IO
 * dispatcher from DispatcherProvider, so execution runs off the main thread.
 */
package train.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TrainApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.TrainBookingParams;

public final class TrainBookingUseCase extends UseCaseWithParams<TrainBookingParams, Object> {

  public final TrainApi trainGateway;

  public TrainBookingUseCase(TrainApi trainGateway, DispatcherProvider dispatchersProvider) {
    // super must come first in a Java constructor, so the dispatcher call runs before the null
    // checks; a null provider fails on ioDispatcher() before its own check is reached.
    super(dispatchersProvider.ioDispatcher());
    Intrinsics.checkNotNullParameter(trainGateway, "trainGateway");
    Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
    this.trainGateway = trainGateway;
  }

  @Override public final Object execute(TrainBookingParams o, Continuation c) {
    TrainBookingParams params = (TrainBookingParams) o;
    // The Continuation is passed straight through, so this method may return the suspension marker
    // instead of a result.
    return trainGateway.createTrainBooking(params.getTripId(), params.getVariantId(), params.getTrainNumber(), params.getCarriage(), params.getPassengers(), params.getAllowDuplicate(), c);
  }

}
