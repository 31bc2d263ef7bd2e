/*
 * Event-bus listener that routes each SearchParam event to one presenter, with the branch chosen
 * by the integer type given at construction. Types 0 to 6 and the default branch each cast
 * presenter to a specific presenter class. The type and presenter passed together must therefore
 * match, or the cast throws ClassCastException. Each branch reacts only to its own event subtypes
 * and ignores the rest. Depending on the branch, it reloads the presenter, launches a coroutine in
 * the presenter's scope, or updates trip dates.
 */
package app.ui.avia;

import app.weldania.FetchDocumentsCoroutine;

import bus.FetchDocumentsJob;

import kotlin.jvm.internal.Intrinsics;

import app.events.EventBus;

import app.module.SearchParam;

import kotlinx.coroutines.BuildersKt;

import java.time.LocalDate;

import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.global.presentation.BasePresenter;
import ru.cybenia.app.presentation.service.avia.direction.AviaDirectionServicePresenter;
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter;
import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter;
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter;
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;

import train.CancelTrainTicket;

import ui.passengers.AddPassengerToTripCoroutine;

public final class PresenterActionHandler implements EventBus.Listener {
    public final BasePresenter presenter;
    /**
     * Selects the branch in onEvent. Values 0 to 6 each name one presenter class, and any other
     * value selects the transfer checkout presenter.
     */
    public final int type;

    public PresenterActionHandler(BasePresenter basePresenter, int i) {
        this.type = i;
        this.presenter = basePresenter;
    }

    @Override
    public final void onEvent(SearchParam event) {
        switch (this.type) {
            case 0:
                AviaDirectionServicePresenter aviaDirectionServicePresenter = (AviaDirectionServicePresenter) this.presenter;
                // As in every branch, this throws if presenter is null, before the event is
                // examined.
                Intrinsics.checkNotNullParameter(aviaDirectionServicePresenter, "this$0");
                if (event instanceof SearchParam.IdParam) {
                    // Only an event whose id equals this presenter's service id triggers a reload;
                    // ids for other services are ignored.
                    if (((SearchParam.IdParam) event).id == aviaDirectionServicePresenter.getServiceId()) {
                        aviaDirectionServicePresenter.reload();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AdditionalServiceAviaPresenter additionalServiceAviaPresenter = (AdditionalServiceAviaPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(additionalServiceAviaPresenter, "this$0");
                // Any services-updated event reloads, with no id check.
                if (event instanceof SearchParam.ServicesUpdatedParam) {
                    additionalServiceAviaPresenter.reload();
                    return;
                }
                return;
            case 2:
                TrainServicePresenter trainServicePresenter = (TrainServicePresenter) this.presenter;
                Intrinsics.checkNotNullParameter(trainServicePresenter, "this$0");
                // A matching service id reloads. A train-ids event passes the ids to a
                // CancelTrainTicket handed to BuildersKt.launch on the presenter scope. Other events are
                // ignored.
                if (event instanceof SearchParam.IdParam) {
                    if (((SearchParam.IdParam) event).id == trainServicePresenter.getServiceId()) {
                        trainServicePresenter.loadTrip();
                        return;
                    }
                    return;
                } else {
                    if (!(event instanceof SearchParam.TrainIdsParam)) {
                        return;
                    }
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(trainServicePresenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelTrainTicketJob(trainServicePresenter, ((SearchParam.TrainIdsParam) event).seatIds, null));
                    return;
                }
            case 3:
                TripEmployeesPresenter tripEmployeesPresenter = (TripEmployeesPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(tripEmployeesPresenter, "this$0");
                // Only a user-profile param starts the coroutine; other events are ignored.
                if (event instanceof SearchParam.UserProfileParam) {
                    // Only the profile's id is passed to the coroutine, not the profile itself.
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(tripEmployeesPresenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddPassengerToTripCoroutine(tripEmployeesPresenter, ((SearchParam.UserProfileParam) event).profile.getId(), null));
                }
                return;
            case 4:
                CyroNorCheckoutPresenter cyroNorCheckoutPresenter = (CyroNorCheckoutPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(cyroNorCheckoutPresenter, "this$0");
                // NoArgsParam6 drives types 4, 5 and 6. Here it reloads directly, while types 5
                // and 6 launch a document-fetching coroutine.
                if (event instanceof SearchParam.NoArgsParam6) {
                    cyroNorCheckoutPresenter.reload();
                    return;
                }
                return;
            case 5:
                BusVariantCheckoutPresenter busVariantCheckoutPresenter = (BusVariantCheckoutPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(busVariantCheckoutPresenter, "this$0");
                // A checkout update hands a FetchDocumentsJob to BuildersKt.launch on the presenter scope;
                // other events are ignored.
                if (event instanceof SearchParam.NoArgsParam6) {
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(busVariantCheckoutPresenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDocumentsJob(busVariantCheckoutPresenter, null));
                    return;
                }
                return;
            case 6:
                TorraVanCheckoutPresenter torraVanCheckoutPresenter = (TorraVanCheckoutPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(torraVanCheckoutPresenter, "this$0");
                // Same pattern as type 5, but the job launched is a FetchDocumentsCoroutine.
                if (event instanceof SearchParam.NoArgsParam6) {
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(torraVanCheckoutPresenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDocumentsCoroutine(torraVanCheckoutPresenter, null));
                    return;
                }
                return;
            // Covers every type outside 0 to 6; only DateParam events change anything here.
            default:
                TransferVariantCheckoutPresenter transferVariantCheckoutPresenter = (TransferVariantCheckoutPresenter) this.presenter;
                Intrinsics.checkNotNullParameter(transferVariantCheckoutPresenter, "this$0");
                if (event instanceof SearchParam.DateParam) {
                    SearchParam.DateParam dateParam = (SearchParam.DateParam) event;
                    // On every date event, whatever its count, bookingSubscriber is unsubscribed
                    // before the dates change.
                    transferVariantCheckoutPresenter.getEventBus().unsubscribe(transferVariantCheckoutPresenter.bookingSubscriber);
                    // A count of 0 sets the departure date, and any other count sets the return
                    // date. A departure later than the stored return date clears the return date;
                    // for example, a departure two days after it leaves return null. An equal date
                    // keeps the return date, because compareTo must be greater than zero.
                    if (dateParam.count == 0) {
                        LocalDate localDate = dateParam.date;
                        transferVariantCheckoutPresenter.departureDate = localDate;
                        if (transferVariantCheckoutPresenter.returnDate != null) {
                            // A null departure combined with a stored return date throws here.
                            Intrinsics.checkNotNull(localDate);
                            if (localDate.compareTo(transferVariantCheckoutPresenter.returnDate) > 0) {
                                transferVariantCheckoutPresenter.returnDate = null;
                            }
                        }
                    } else {
                        transferVariantCheckoutPresenter.returnDate = dateParam.date;
                    }
                    // Both dates, either of which may be null, are sent to the view after every
                    // date event.
                    transferVariantCheckoutPresenter.getViewState().populateTripDates(transferVariantCheckoutPresenter.departureDate, transferVariantCheckoutPresenter.returnDate);
                    return;
                }
                return;
        }
    }
}
