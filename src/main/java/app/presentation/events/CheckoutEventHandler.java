/*
 * Event bus listener that forwards each SearchParam event to one presenter, with the int kind
 * choosing which type the stored BasePresenter is cast to and what it does. Kind 0 marks the app
 * presenter active and starts a task in its presenter scope, kind 1 reloads mile cards on any
 * event, kind 2 reloads only for a matching service change, and the remaining kinds pass the
 * event's profile to a checkout presenter. ServiceEventHandler uses the same kind-per-presenter
 * scheme for a second set of reactions.
 */
package app.presentation.events;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.global.presentation.BasePresenter;
import ru.cybenia.app.presentation.app.AppPresenter;
import ru.cybenia.app.presentation.profile.ProfilePageMileCardsPresenter;
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter;
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter;

import app.module.SearchParam;

import app.events.EventBus;

public final class CheckoutEventHandler implements EventBus.Listener {
    /**
     * Held as the base type and cast per kind in onEvent; the presenter stays reachable as long as
     * this listener is.
     */
    public final BasePresenter presenter;
    public final int kind;

    /**
     * Nothing checks here that kind matches the presenter's class; a wrong pair fails with
     * ClassCastException only when an event arrives.
     */
    public CheckoutEventHandler(BasePresenter p, int kind) {
        this.presenter = p;
        this.kind = kind;
    }

    // kind selects which presenter type this listener was created for
    @Override
    public void onEvent(SearchParam event) {
        // Kind 6, and any value outside 0 to 5, falls into the default branch and is treated as a
        // AlraBexCheckoutPresenter.
        switch (kind) {
            case 0: {
                // Each case casts before the null check, so a null presenter passes the cast and
                // is then rejected by checkNotNullParameter.
                AppPresenter this$0 = (AppPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Set before launch so the started task already sees the presenter as active;
                // ServiceEventHandler kind 0 sets it back to false.
                this$0.active = true;
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppEventTask(this$0, null));
                break;
            }
            case 1: {
                ProfilePageMileCardsPresenter this$0 = (ProfilePageMileCardsPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // No event type check: every event reloads the card list.
                this$0.loadCardList();
                break;
            }
            case 2: {
                TransferServicePresenter this$0 = (TransferServicePresenter) presenter;
                KProperty<Object>[] properties = TransferServicePresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Other event types, and service changes for a different id, are ignored; e.g.
                // serviceId 7 reloads only a presenter whose getServiceId() returns 7.
                if (event instanceof SearchParam.ServiceChanged && ((SearchParam.ServiceChanged) event).serviceId == this$0.getServiceId()) {
                    this$0.reload();
                }
                break;
            }
            case 3: {
                AviaVariantCheckoutPresenter this$0 = (AviaVariantCheckoutPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This cast is unchecked. Kinds 3 to 6 expect only UserProfileParam events, and any
                // other SearchParam subtype throws ClassCastException here.
                this$0.setUserProfile(((SearchParam.UserProfileParam) event).profile);
                break;
            }
            case 4: {
                HotelVariantCheckoutPresenter this$0 = (HotelVariantCheckoutPresenter) presenter;
                KProperty<Object>[] properties = HotelVariantCheckoutPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setUserProfile(((SearchParam.UserProfileParam) event).profile);
                break;
            }
            case 5: {
                TransferVariantCheckoutPresenter this$0 = (TransferVariantCheckoutPresenter) presenter;
                KProperty<Object>[] properties = TransferVariantCheckoutPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.applyUserProfile(((SearchParam.UserProfileParam) event).profile);
                break;
            }
            default: {
                AlraBexCheckoutPresenter this$0 = (AlraBexCheckoutPresenter) presenter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.updateUserProfile(((SearchParam.UserProfileParam) event).profile);
                break;
            }
        }
    }
}
