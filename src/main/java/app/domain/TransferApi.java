package app.domain;

import java.util.List;

import ru.cybenia.app.domain.model.variant.transfer.TransferBookingDigestModel;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

public interface TransferApi {
    Object cancelTransferBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    Object confirmTransferBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    /**
     * Both delete and cancel take only the booking id.
     */
    Object deleteTransferBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    Object getTransferBookingDigest(long tripId, long variantId, TransferSearchFilter transferSearchFilter, sc.d_2<? super TransferBookingDigestModel> continuation);

    /**
     * from and to are Strings, not numeric ids as in the other search APIs.
     */
    Object searchTransfers(long tripId, String from, String to, sc.d_2<? super List<TransferVariant>> continuation);
}
