package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.TripAcceptationResponse;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

/**
 * TripAcceptationMapper is a mapper for TripAcceptationResponse -> Acceptation
 */
public final class TripAcceptationMapper extends Lambda implements Function1 {
    public static final TripAcceptationMapper INSTANCE = new TripAcceptationMapper();

    /**
     * Expects a TripAcceptationResponse, and any other type fails the cast. The response result is
     * passed to Intrinsics.checkNotNull before it is used.
     */
    @Override
    public final Object invoke(Object o) {
        TripAcceptationResponse response = (TripAcceptationResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        var result = response.getResult();
        Intrinsics.checkNotNull(result);

        // The state depends on both the status code and the approval-needed flag, so the same
        // status can map to different states.
        var state = AcceptationState.Companion.fromCode(result.getStatus(), result.isApprovalNeeded());
        var comment = result.getInitiatorComment();
        var initiator = result.getInitiator();
        var haveApprovalSchemes = result.getHaveApprovalSchemes();
        return new Acceptation(state, haveApprovalSchemes, comment, initiator, kotlin.collections.CollectionsKt.emptyList());
    }

    public TripAcceptationMapper() {
        super(1);
    }
}
