/*
 * Turns a TripAcceptationSchemesResponse into a list of AcceptationScheme objects by walking three
 * nested levels: schemes, their approval steps, and each step's approvers. Every level keeps
 * payload order, and every status code goes through AcceptationState.Companion.get. Approver users
 * are first mapped by UserPayloadMapper, and the acceptor id and name are then read from that
 * mapped user rather than from the payload.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import app.update.DateFunctions;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.data.network.model.response.TripAcceptationSchemesResponse;
import ru.cybenia.app.data.network.model.response.payload.AcceptationSchemePayload;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

/**
 * AcceptationSchemesMapper is a mapper for TripAcceptationSchemesResponse -> List<AcceptationScheme>
 */
public final class AcceptationSchemesMapper extends Lambda implements Function1 {
    /**
     * Shared instance; the class declares no instance fields of its own, so invoke depends only on
     * its argument.
     */
    public static final AcceptationSchemesMapper INSTANCE = new AcceptationSchemesMapper();

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a TripAcceptationSchemesResponse fails this cast with
        // ClassCastException.
        TripAcceptationSchemesResponse response = (TripAcceptationSchemesResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        var result = response.getResult();
        // A null result throws here instead of producing an empty list.
        Intrinsics.checkNotNull(result);

        Iterable orderApprovalSchemes = result.getOrderApprovalSchemes();
        // A missing scheme list is replaced with EmptyList.INSTANCE instead of failing. This is the only level
        // with such a fallback.
        if (orderApprovalSchemes == null) {
            orderApprovalSchemes = EmptyList.INSTANCE;
        }
        // Presizes to the list's size when it is a Collection, otherwise to 10; this affects
        // capacity only, not contents.
        ArrayList<AcceptationScheme> schemes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderApprovalSchemes, 10));
        for (AcceptationSchemePayload schemeResponse : (Iterable<AcceptationSchemePayload>) orderApprovalSchemes) {
            var id = schemeResponse.getApprovalSchemeId();
            // The scheme's company id fills the second constructor argument, bound here as index.
            var index = schemeResponse.getApprovalSchemeCompanyId();
            var name = schemeResponse.getApprovalSchemeName();
            var state = AcceptationState.Companion.get(schemeResponse.getSchemeApprovalStatus());
            // The time limit is read from the nested approval-process object and parsed by
            // DateFunctions.parseLocalDateTime with false as its second argument.
            var limitTimeLocalDateTime = DateFunctions.parseLocalDateTime(schemeResponse.getOrderApprovalProcess().getTimeLimit(), false);

            Iterable orderApprovalSteps = schemeResponse.getOrderApprovalSteps();
            ArrayList<AcceptationScheme.Step> steps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderApprovalSteps, 10));
            for (AcceptationSchemePayload.Step stepResponse : (Iterable<AcceptationSchemePayload.Step>) orderApprovalSteps) {
                var stepId = stepResponse.getId();
                var stepState = AcceptationState.Companion.get(stepResponse.getOrderStepStatus());
                var stepIsActive = stepResponse.getOrderStepIsActive();
                var stepApproveType = AcceptationScheme.ApproveType.Companion.get(stepResponse.getApproveType());

                Iterable orderStepApprovers = stepResponse.getOrderStepApprovers();
                ArrayList<AcceptationScheme.Acceptor> stepAcceptors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderStepApprovers, 10));
                for (AcceptationSchemePayload.Approver approverResponse : (Iterable<AcceptationSchemePayload.Approver>) orderStepApprovers) {
                    var approver = approverResponse.getUser();
                    var user = UserPayloadMapper.INSTANCE.invoke(approver);
                    // Id, comment and status code all come from the same approval-status object of
                    // the approver.
                    var acceptorAcceptStatus = approverResponse.getApprovalStatus().getId();
                    var acceptorAcceptStatusComment = approverResponse.getApprovalStatus().getComment();
                    var acceptorState = AcceptationState.Companion.get(approverResponse.getApprovalStatus().getStatus());
                    var acceptorId = user.getId();
                    // Joins first and last name with one space and no prefix, suffix or limit, so
                    // first name X and last name Y give "X Y".
                    String acceptorName = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{user.getFirstName(), user.getLastName()}), " ", "", "", -1, "...", null);
                    stepAcceptors.add(new AcceptationScheme.Acceptor(acceptorAcceptStatus, acceptorState, acceptorId, acceptorName, acceptorAcceptStatusComment));
                }
                var schemeId = stepResponse.getSchemeId();

                // The step keeps the scheme id from the step payload, not the id of the enclosing
                // scheme.
                steps.add(new AcceptationScheme.Step(stepId, stepState, stepIsActive, stepApproveType, stepAcceptors, schemeId));
            }
            var isCurrentUserNeed = schemeResponse.getUserCanApprove();

            // Constructor arguments are positional; the last one says whether the current user can
            // approve this scheme.
            schemes.add(new AcceptationScheme(id, index, name, state, limitTimeLocalDateTime, steps, isCurrentUserNeed));
        }
        return schemes;
    }

    public AcceptationSchemesMapper() {
        // Arity 1 tells Lambda that invoke takes exactly one argument.
        super(1);
    }
}
