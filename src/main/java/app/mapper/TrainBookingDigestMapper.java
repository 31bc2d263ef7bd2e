/*
 * Reads the result block of a train booking digest response and builds a TrainBookingDigest. The
 * digest holds the order id, service id, PNR and an optional deadline parsed by
 * PriceFormatter.parseUtcDate.
 */
package app.mapper;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.PriceFormatter;

import java.util.Date;

import ru.cybenia.app.data.network.model.response.TrainBookingDigestResponse;
import ru.cybenia.app.domain.model.service.train.TrainBookingDigest;

public final class TrainBookingDigestMapper extends Lambda<TrainBookingDigest> implements Function1<TrainBookingDigestResponse, TrainBookingDigest> {
    public static final TrainBookingDigestMapper INSTANCE = new TrainBookingDigestMapper();

    @Override
    public final TrainBookingDigest invoke(TrainBookingDigestResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        TrainBookingDigestResponse.Result result = response.getResult();
        // Kotlin's check throws if the response has no result block, so the mapping never yields a
        // digest without one.
        Intrinsics.checkNotNull(result);
        long orderId = result.getOrderId();
        long serviceId = result.getServiceId();
        String pnr = result.getPnr();
        String timelimit = result.getTimelimit();
        // A time limit for which StringsKt.isBlank holds is dropped before parsing. The deadline is then
        // null and parseUtcDate is never called.
        if (StringsKt.isBlank(timelimit)) {
            timelimit = null;
        }
        Date deadline = timelimit != null ? PriceFormatter.parseUtcDate(timelimit) : null;
        // Arguments are positional: serviceId comes before orderId, the reverse of the read order.
        return new TrainBookingDigest(serviceId, orderId, pnr, deadline);
    }

    public TrainBookingDigestMapper() {
        super(1);
    }
}
