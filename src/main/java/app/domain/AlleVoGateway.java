/*
 * Declares the asynchronous operations on a trip's acceptation: reading it and its schemes,
 * setting its state or comment, cancelling it, and looking up pre-approval data, rules and
 * pre-approved trips. Each method follows the Kotlin coroutine calling convention. The value is
 * delivered through the Continuation, and the returned Object is either that value or the
 * suspension marker. Unit-typed calls carry no value.
 */
package app.domain;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.domain.model.allevo.PreapprovalData;
import ru.cybenia.app.domain.model.allevo.AlleVoRule;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;

import kotlin.coroutines.Continuation;

public interface AlleVoGateway {
    Object cancelAcceptation(long tripId, Continuation<? super Unit> continuation);

    Object findPreApprovedTrips(LocalDate startDate, LocalDate endDate, BigDecimal amount, List<Long> ids, long tripId, Continuation<? super List<TripPreApproved>> continuation);

    Object getAcceptableTripIds(Continuation<? super List<Long>> continuation);

    /**
     * itemId and index are boxed, so they may be null, while the primitive tripId always carries a
     * value.
     */
    Object getAcceptation(long tripId, Long itemId, Integer index, Continuation<? super Acceptation> continuation);

    Object getAcceptationSchemes(long tripId, Long itemId, Integer index, Continuation<? super List<AcceptationScheme>> continuation);

    Object getPreapprovalData(long tripId, List<Long> ids, Continuation<? super PreapprovalData> continuation);

    Object getAlleVoRules(long tripId, ServiceType serviceType, Continuation<? super List<AlleVoRule>> continuation);

    Object setAcceptationComment(long tripId, String comment, Long itemId, Integer index, Continuation<? super Unit> continuation);

    /**
     * A step is addressed by both schemeId and stepId, together with the same optional itemId and
     * index used by the getters.
     */
    Object setAcceptationState(long tripId, long schemeId, long stepId, String comment, AcceptationState state, Long itemId, Integer index, Continuation<? super Unit> continuation);
}
