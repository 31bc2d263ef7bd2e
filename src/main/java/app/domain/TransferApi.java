/*
 * Declares transfer operations: searching by trip and String from and to places, and pricing a
 * booking digest with a filter. It also covers confirming, cancelling or deleting a booking by id.
 * All follow the suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

import ru.cybenia.app.domain.model.variant.transfer.TransferBookingDigestModel;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

public interface TransferApi {
    Object cancelTransferBooking(long bookingId, Continuation<? super Unit> continuation);

    Object confirmTransferBooking(long bookingId, Continuation<? super Unit> continuation);

    Object deleteTransferBooking(long bookingId, Continuation<? super Unit> continuation);

    Object getTransferBookingDigest(long tripId, long variantId, TransferSearchFilter transferSearchFilter, Continuation<? super TransferBookingDigestModel> continuation);

    /**
     * from and to are both Strings, so swapping them compiles.
     */
    Object searchTransfers(long tripId, String from, String to, Continuation<? super List<TransferVariant>> continuation);
}
