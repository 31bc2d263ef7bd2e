/*
 * Event bus listener that maps each SearchParam event to one reaction of a stored presenter,
 * choosing the presenter's type and reaction from the int kind. Kind 0 clears the app presenter's
 * active flag, kind 1 reloads a trip on a matching service change, kind 2 passes a profile to the
 * view state, and kind 5 starts a profile load by id. Kinds 3, 4 and the default start a document
 * or checkout refresh coroutine in the presenter's scope, so the work is tied to that presenter
 * rather than to the caller.
 */
package app.presentation.events;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ui.travel.TravelSearchView;

import ru.cybenia.app.global.presentation.BasePresenter;
import ru.cybenia.app.presentation.app.AppPresenter;
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter;
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter;
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter;

import app.module.SearchParam;

import app.events.EventBus;

import avia.checkout.jobs.FetchDocumentsContinuation;

import hotel.checkout.tasks.FetchDocumentsCoroutine;

import transfer.checkout.tasks.UserProfileLoader;

import alrabex.CheckoutRefreshTask;

public final class ServiceEventHandler implements EventBus.Listener {

    /**
     * Held as the base type and cast in onEvent to the class that kind expects; the reference
     * lives as long as this listener.
     */
    public final BasePresenter presenter;
    public final int kind;

    /**
     * kind is not checked against the presenter here; a mismatch surfaces as ClassCastException on
     * the first event.
     */
    public ServiceEventHandler(BasePresenter p, int kind) {
        this.presenter = p;
        this.kind = kind;
    }

    // kind selects which presenter type this listener was created for
    @Override
    public void onEvent(SearchParam event) {
        // Any kind other than 0 to 5 is handled as a AlraBexCheckoutPresenter.
        switch (kind) {
            case 0: {
                AppPresenter this$0 = (AppPresenter) presenter;
                // The cast comes before this check, so a null presenter gets past the cast and
                // fails here.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Counterpart of CheckoutEventHandler kind 0, which sets this flag to true.
                this$0.active = false;
                break;
            }
            case 1: {
                CyroNorServicePresenter this$0 = (CyroNorServicePresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a ServiceChanged event whose serviceId equals this presenter's id reloads;
                // e.g. ids 7 and 7 reload, 7 and 8 do nothing.
                if (event instanceof SearchParam.ServiceChanged && ((SearchParam.ServiceChanged) event).serviceId == this$0.getServiceId()) {
                    this$0.loadTrip();
                }
                break;
            }
            case 2: {
                AdditionalServicesPresenter this$0 = (AdditionalServicesPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This cast is unchecked, so kind 2 expects only UserProfileParam events. The item goes
                // to the view state together with this presenter's isUser flag.
                SearchParam.UserProfileParam itemEvent = (SearchParam.UserProfileParam) event;
                ((TravelSearchView) this$0.getViewState()).employeeSelected(itemEvent.profile, this$0.isUser());
                break;
            }
            case 3: {
                AviaVariantCheckoutPresenter this$0 = (AviaVariantCheckoutPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Documents are fetched again only on NoArgsParam6 (documents saved). Any other event leaves this
                // presenter untouched.
                if (event instanceof SearchParam.NoArgsParam6) {
                    // launch returns at once without waiting for the fetch, so onEvent never
                    // blocks on it.
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDocumentsContinuation(this$0, null));
                }
                break;
            }
            case 4: {
                HotelVariantCheckoutPresenter this$0 = (HotelVariantCheckoutPresenter) presenter;
                KProperty<Object>[] properties = HotelVariantCheckoutPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same filter as kind 3; any other event type leaves the hotel presenter
                // untouched.
                if (event instanceof SearchParam.NoArgsParam6) {
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDocumentsCoroutine(this$0, null));
                }
                break;
            }
            case 5: {
                TransferVariantCheckoutPresenter this$0 = (TransferVariantCheckoutPresenter) presenter;
                KProperty<Object>[] properties = TransferVariantCheckoutPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This cast is unchecked, so any event that is not UserProfileParam throws here. Only
                // the item's id is read and passed to UserProfileLoader, not the item itself.
                long id = ((SearchParam.UserProfileParam) event).profile.getId();
                // The id is read into a primitive before launch, so the loader gets a fixed value
                // even if the profile object changes later.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserProfileLoader(this$0, id, null));
                break;
            }
            default: {
                AlraBexCheckoutPresenter this$0 = (AlraBexCheckoutPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same NoArgsParam6 filter as kinds 3 and 4, here starting CheckoutRefreshTask.
                if (event instanceof SearchParam.NoArgsParam6) {
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckoutRefreshTask(this$0, null));
                }
                break;
            }
        }
    }
}
