/*
 * Handles a tap on a passenger ticket item. It first stores the passenger's ticket id and the
 * item's ticket type on the presenter, then either asks for storage permission or has the
 * presenter print. Without storage permission, it shows an alert whose action is
 * BusStoragePermissionRetry, and nothing is printed on that call. With permission, TICKET and
 * RETURN print the trip document, RESERVATION prints the reservation, and a null or any other type
 * does nothing.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.BusPassenger;
import app.passenger.items.PassengerTicketItem;
import app.ui.util.UiExtensionsKt;
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

public final class BusTicketActionHandler extends Lambda implements Function1 {
    public final BusPassenger $passenger;
    public final BusServiceDetailFragment $this_introduceService;

    public BusTicketActionHandler(BusServiceDetailFragment busServiceDetailFragment, BusPassenger busPassenger) {
        super(1);
        this.$this_introduceService = busServiceDetailFragment;
        this.$passenger = busPassenger;
    }

    @Override
    public final Object invoke(Object it) {
        PassengerTicketItem item = (PassengerTicketItem) it;
        Intrinsics.checkNotNullParameter(item, "it");
        // Presenter state is set before the permission check, so it is already set even when
        // printing is held back behind the alert.
        this.$this_introduceService.getPresenter().setPassengerCount(this.$passenger.getTicketId());
        this.$this_introduceService.getPresenter().setTicketType(item.ticketType);
        if (!this.$this_introduceService.hasStoragePermission()) {
            BusServiceDetailFragment userContext = this.$this_introduceService;
            UiExtensionsKt.showAlertDialog(userContext, ru.cybenia.app.R.string.request_permission_read_external_storage_trip_file, new BusStoragePermissionRetry(userContext));
            return Unit.INSTANCE;
        }
        // A null type maps to -1 and falls through to default. Otherwise WhenMappings turns the
        // ordinal into case 1, 2 or 3; for example, RESERVATION gives 3.
        switch (item.ticketType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[item.ticketType.ordinal()]) {
            case 1:
            case 2:
                this.$this_introduceService.getPresenter().printTripDocument();
                return Unit.INSTANCE;
            case 3:
                this.$this_introduceService.getPresenter().printReservation();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    // Maps ticket type ordinals to the switch cases above.
    public static final class WhenMappings {
        /**
         * Indexed by TicketType ordinal. Entries left at 0 land in the default branch and do
         * nothing.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[PassengerTicketItem.TicketType.values().length];
            try {
                mapping[PassengerTicketItem.TicketType.TICKET.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PassengerTicketItem.TicketType.RETURN.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PassengerTicketItem.TicketType.RESERVATION.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
