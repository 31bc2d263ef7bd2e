/*
 * Maps a TrainTicketPenaltyResponse to a list of TrainTicketPenalty, one entry per cancelled
 * ticket in the result. Penalty and refund amounts are rounded with roundToTwoDecimals. Ticket id
 * and number are copied as they are.
 */
package app.mapper;

import app.flow.KotlinExtensionsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.TrainTicketPenaltyResponse;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;

public final class TrainTicketPenaltyMapper extends Lambda implements Function1 {
    public static final TrainTicketPenaltyMapper INSTANCE = new TrainTicketPenaltyMapper();

    public TrainTicketPenaltyMapper() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        TrainTicketPenaltyResponse trainTicketPenaltyResponse = (TrainTicketPenaltyResponse) obj;
        Intrinsics.checkNotNullParameter(trainTicketPenaltyResponse, "response");
        TrainTicketPenaltyResponse.Result result = trainTicketPenaltyResponse.getResult();
        // The response must carry a result, otherwise this check throws and no list is built.
        Intrinsics.checkNotNull(result);
        Iterable<TrainTicketPenaltyResponse.Payload> cancelTickets = result.getCancelTickets();
        // The list is sized up front from the cancel tickets, using 10 when the iterable is not a
        // Collection.
        ArrayList penalties = new ArrayList(CollectionsKt.collectionSizeOrDefault(cancelTickets, 10));
        for (TrainTicketPenaltyResponse.Payload payload : cancelTickets) {
            // Entries keep the order of cancelTickets, and an empty cancelTickets gives an empty
            // list.
            penalties.add(new TrainTicketPenalty(payload.getTicketId(), payload.getTicketNumber(), KotlinExtensionsKt.roundToTwoDecimals(payload.getTicketPenalty()), KotlinExtensionsKt.roundToTwoDecimals(payload.getRefundAmount())));
        }
        return penalties;
    }
}
