/*
 * Bus listener that routes each SearchParam event to one presenter, choosing the presenter's type
 * and handling by presenterIndex. Cases 0 and 2 reload the trip only for an IdParam whose id
 * matches the presenter's service id. Case 1 shows the view's no-result state for any event. Cases
 * 3 to 5 pass a user profile on. Every other index treats the presenter as a transfer checkout and
 * applies a DateParam to its pickup or drop-off date.
 */
package service.arbitrary;

import kotlin.jvm.internal.Intrinsics;

import app.task.CoroutineLauncher;

import java.time.LocalDate;

import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ui.travel.TravelSearchView;

import ru.cybenia.app.global.presentation.BasePresenter;
import ru.cybenia.app.presentation.service.arbitrary.ArbitraryServiceDetailPresenter;
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter;
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter;
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;

import transfer.checkout.tasks.PreApprovedTripsLoader;

import app.events.EventBus;

import app.module.SearchParam;

public final class PresenterEventHandler implements EventBus.Listener {

    /**
     * Held as BasePresenter and cast in each case of onEvent. Its runtime class must match
     * presenterIndex, or the cast throws ClassCastException on the first event.
     */
    public final BasePresenter presenter;
    // Selects which presenter type the event is routed to
    public final int presenterIndex;

    public PresenterEventHandler(BasePresenter presenter, int presenterIndex) {
        this.presenterIndex = presenterIndex;
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(SearchParam event) {
        switch (presenterIndex) {
            case 0:
                ArbitraryServiceDetailPresenter presenter0 = (ArbitraryServiceDetailPresenter) presenter;
                // Fails with NullPointerException for a null presenter, before any method is
                // called on it.
                Intrinsics.checkNotNullParameter(presenter0, "this$0");
                // Events of other types, or ids for a different service, are ignored. For example,
                // an IdParam with id 7 reloads only a presenter whose getServiceId returns 7.
                if ((event instanceof SearchParam.IdParam) && ((SearchParam.IdParam) event).id == presenter0.getServiceId()) {
                    presenter0.loadTrip();
                    return;
                }
                return;
            case 1:
                AdditionalServicesPresenter presenter1 = (AdditionalServicesPresenter) presenter;
                Intrinsics.checkNotNullParameter(presenter1, "this$0");
                ((TravelSearchView) presenter1.getViewState()).showNoResultState();
                return;
            case 2:
                HotelServicePresenter presenter2 = (HotelServicePresenter) presenter;
                // HotelServicePresenter keeps no delegated properties to look up here.
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                if ((event instanceof SearchParam.IdParam) && ((SearchParam.IdParam) event).id == presenter2.getServiceId()) {
                    presenter2.loadTrip();
                    return;
                }
                return;
            case 3:
                CyroNorCheckoutPresenter presenter3 = (CyroNorCheckoutPresenter) presenter;
                // CyroNorCheckoutPresenter keeps no delegated properties to look up here.
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                // Cases 3 to 5 expect only UserProfileParam events; the cast throws
                // ClassCastException for any other event type.
                presenter3.onProfileLoaded(((SearchParam.UserProfileParam) event).profile);
                return;
            case 4:
                BusVariantCheckoutPresenter presenter4 = (BusVariantCheckoutPresenter) presenter;
                // BusVariantCheckoutPresenter keeps no delegated properties to look up here.
                Intrinsics.checkNotNullParameter(presenter4, "this$0");
                presenter4.applyUserProfile(((SearchParam.UserProfileParam) event).profile);
                return;
            case 5:
                TorraVanCheckoutPresenter presenter5 = (TorraVanCheckoutPresenter) presenter;
                // TorraVanCheckoutPresenter keeps no delegated properties to look up here.
                Intrinsics.checkNotNullParameter(presenter5, "this$0");
                presenter5.updateUserProfile(((SearchParam.UserProfileParam) event).profile);
                return;
            default:
                // Reached for every index outside 0 to 5, including negative ones.
                TransferVariantCheckoutPresenter presenter6 = (TransferVariantCheckoutPresenter) presenter;
                KProperty<Object>[] propertyDelegates = TransferVariantCheckoutPresenter.propertyDelegates;
                Intrinsics.checkNotNullParameter(presenter6, "this$0");
                if (event instanceof SearchParam.DateParam) {
                    SearchParam.DateParam dateParam = (SearchParam.DateParam) event;
                    LocalDate localDate = dateParam.date;
                    int state = dateParam.count;
                    Intrinsics.checkNotNullParameter(localDate, "date");
                    // count selects the field. 0 sets the pickup date and 1 sets the drop-off
                    // date. Any other value, such as 2, sets neither, yet the steps below still
                    // run with that value.
                    if (state != 0) {
                        if (state == 1) {
                            presenter6.setDropoffDate(localDate);
                        }
                    } else {
                        presenter6.setPickupDate(localDate);
                    }
                    // Runs for every DateParam, after the date field is set and before the view is
                    // updated.
                    presenter6.getEventBus().unsubscribe(presenter6.getPaymentResultHandler());
                    presenter6.getViewState().populateDate(localDate, state);
                    // The trip loader starts only while the presenter reports loading; otherwise
                    // the handler ends after updating the view.
                    if (presenter6.isLoading()) {
                        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter6), null, null, new PreApprovedTripsLoader(presenter6, null), 3);
                        return;
                    }
                    return;
                }
                // Events that are not a DateParam leave the transfer presenter unchanged.
                return;
        }
    }
}
