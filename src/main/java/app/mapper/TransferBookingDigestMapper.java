/*
 * Reduces a TransferBookingResponse to a TransferBookingDigestModel holding just the order id and
 * service id. Both values come from the optional result and default to 0 when it is absent.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.TransferBookingResponse;
import ru.cybenia.app.domain.model.variant.transfer.TransferBookingDigestModel;

public final class TransferBookingDigestMapper extends Lambda implements Function1 {
    public static final TransferBookingDigestMapper INSTANCE = new TransferBookingDigestMapper();

    public TransferBookingDigestMapper() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        long orderId;
        TransferBookingResponse transferBookingResponse = (TransferBookingResponse) obj;
        Intrinsics.checkNotNullParameter(transferBookingResponse, "response");
        TransferBookingResponse.Result result = transferBookingResponse.getResult();
        // Starts at 0 so that a missing result leaves serviceId at zero without an else branch.
        long serviceId = 0;
        if (result != null) {
            orderId = result.getOrderId();
        } else {
            orderId = 0;
        }
        // getResult is read a second time for the service id. When no result is present, both ids
        // fall back to 0, which gives a model of (0, 0).
        TransferBookingResponse.Result result2 = transferBookingResponse.getResult();
        if (result2 != null) {
            serviceId = result2.getServiceId();
        }
        return new TransferBookingDigestModel(orderId, serviceId);
    }
}
