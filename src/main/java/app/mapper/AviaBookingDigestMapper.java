/*
 * Copies the order id, service id, garvaLinId and pnr string from the result block of an avia
 * booking response into an AviaBookingDigest.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.AviaBookingDigestResponse;
import ru.cybenia.app.domain.model.service.avia.AviaBookingDigest;

public final class AviaBookingDigestMapper extends Lambda<AviaBookingDigest> implements Function1<AviaBookingDigestResponse, AviaBookingDigest> {
    public static final AviaBookingDigestMapper INSTANCE = new AviaBookingDigestMapper();

    public AviaBookingDigestMapper() {
        super(1);
    }

    @Override
    public final AviaBookingDigest invoke(AviaBookingDigestResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        AviaBookingDigestResponse.Result result = response.getResult();
        // A response without a result block fails here with an exception rather than producing a
        // partial digest.
        Intrinsics.checkNotNull(result);
        long orderId = result.getOrderId();
        long serviceId = result.getServiceId();
        long garvaLinId = result.getGarvaLinId();
        String pnr = result.getPnr();
        // Read order and constructor order differ: the service id goes first and the order id
        // third.
        return new AviaBookingDigest(serviceId, garvaLinId, orderId, pnr);
    }
}
